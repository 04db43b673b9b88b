/*
 * Binds four views of a GoldClassItem2Fragment, the progress panel, the list, the load-failure
 * panel and the refresh layout, and makes a click on the failure view call onViewClicked. unbind
 * clears those four fields but leaves the click listener set on its view.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldClassItem2Fragment$$ViewBinder<T extends GoldClassItem2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    target.vp3BottomRecycler = finder.castView(view, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'");
    target.vp3Refresh = finder.castView(view, R.id.vp3_refresh, "field 'vp3Refresh'");
    // The retry view is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores a click that comes before the main thread has run
    // since the last handled one, so a fast double tap starts one retry, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.allProgressLl = null;
    target.vp3BottomRecycler = null;
    target.allLoadFailRl = null;
    target.vp3Refresh = null;
  }
}
