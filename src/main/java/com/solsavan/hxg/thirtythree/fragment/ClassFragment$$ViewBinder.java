/*
 * Binds ClassFragment's progress layout, grid list, failure text and its container, and the
 * refresh layout by id. Clicks on the failure text go to the fragment's onClick. Unbind clears all
 * five fields, but the click listener stays on the view.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.allProgressLl = finder.castView(finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'"), R.id.all_progress_ll, "field 'allProgressLl'");
        target.vp3BottomRecycler = finder.castView(finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'"), R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    View view;
        // The description names both the field and the method, so an error on a missing view says
        // which of the two could not be bound.
        view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
        target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
        // Debouncing drops a second tap in the same frame, so a double tap does not send two retry
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
        target.allLoadFailRl = finder.castView(finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'"), R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.vp3Refresh = finder.castView(finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'"), R.id.vp3_refresh, "field 'vp3Refresh'");
  }

  @Override
  public void unbind(T target) {
        target.allProgressLl = null;
        target.vp3BottomRecycler = null;
        target.allLoadFail = null;
        target.allLoadFailRl = null;
        target.vp3Refresh = null;

  }
}
