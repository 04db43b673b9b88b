/*
 * Binds the views of Home2Fragment's layout to its fields and routes its clicks to it. bind looks
 * up each view by id in the given source, casts it to the field's type and stores it on the
 * target. It gives five views a debouncing click listener, and each listener calls
 * target.onViewClicked with the clicked view. unbind clears the same seven fields that bind set.
 * bind has to run before the fragment reads any of these fields.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain every one of these ids.
    target.homeBanner = finder.castView(finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'"), R.id.home_banner, "field 'homeBanner'");
    target.homeWhywRecycler = finder.castView(finder.findRequiredView(source, R.id.home_whyw_recycler, "field 'homeWhywRecycler'"), R.id.home_whyw_recycler, "field 'homeWhywRecycler'");
    target.allProgressLl = finder.castView(finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'"), R.id.all_progress_ll, "field 'allProgressLl'");
    // all_load_fail is both a field and a click target, so one lookup serves both, and the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onViewClicked'");
    target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
    // Each DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens a screen
    // or retries only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allLoadFailRl = finder.castView(finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'"), R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.homeWhywRefresh = finder.castView(finder.findRequiredView(source, R.id.home_whyw_refresh, "field 'homeWhywRefresh'"), R.id.home_whyw_refresh, "field 'homeWhywRefresh'");
    target.home_new_kx = finder.castView(finder.findRequiredView(source, R.id.home_new_kx, "field 'home_new_kx'"), R.id.home_new_kx, "field 'home_new_kx'");
    // The next four views get a listener but no field, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.home_djph, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_qhkx, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_qhbk, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_spzx, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.homeBanner = null;
    target.homeWhywRecycler = null;
    target.allProgressLl = null;
    target.allLoadFail = null;
    target.allLoadFailRl = null;
    target.homeWhywRefresh = null;
    target.home_new_kx = null;
  }
}
