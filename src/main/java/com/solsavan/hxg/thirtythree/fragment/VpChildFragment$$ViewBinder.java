/*
 * Binds the views that VpChildFragment uses from an inflated layout into its fields, and lets go
 * of them again. bind looks up six ids with findRequiredView, casts each one to the type of its
 * field, and stores it on the target. The retry text view also gets a debouncing click listener
 * that passes each click to target.onClick. unbind sets the same six fields back to null.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class VpChildFragment$$ViewBinder<T extends VpChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stickyContentView, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView, "field 'stickyContentView'");
    // The same lookup also serves the onClick binding, so the view found here is the one that gets
    // the click listener below.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another one,
    // so a quick double tap on retry leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'all_progress_ll'");
    target.all_progress_ll = finder.castView(view, R.id.all_progress_ll, "field 'all_progress_ll'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    view = finder.findRequiredView(source, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    target.vp_child_refresh = finder.castView(view, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    view = finder.findRequiredView(source, R.id.vpchild_banner, "field 'vpchildBanner'");
    target.vpchildBanner = finder.castView(view, R.id.vpchild_banner, "field 'vpchildBanner'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field releases the views of the destroyed layout; after this the fragment must
    // not touch them until bind runs again.
    target.stickyContentView = null;
    target.all_load_fail = null;
    target.all_progress_ll = null;
    target.all_load_fail_rl = null;
    target.vp_child_refresh = null;
    target.vpchildBanner = null;
  }
}
