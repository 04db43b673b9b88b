/*
 * Binds the five views that VpChildFragment3 uses from an inflated layout into its fields, and
 * clears them again. bind looks up each id with findRequiredView, casts it to the field's type,
 * and stores it on the target. The retry text view also gets a debouncing listener that sends
 * clicks to target.onClick. unbind sets all five fields back to null.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class VpChildFragment3$$ViewBinder<T extends VpChildFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    target.vp3BottomRecycler = finder.castView(view, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
    target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
    // Clicks that follow each other too fast are dropped, so repeated taps on retry start one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'");
    target.vp3Refresh = finder.castView(view, R.id.vp3_refresh, "field 'vp3Refresh'");
  }

  @Override
  public void unbind(T target) {
    // Releases the views of the destroyed layout; the fragment must not use these fields until
    // bind runs again.
    target.allProgressLl = null;
    target.vp3BottomRecycler = null;
    target.allLoadFail = null;
    target.allLoadFailRl = null;
    target.vp3Refresh = null;
  }
}
