/*
 * Binds HqItemActivity's five view fields by id: the list, the progress block, the failure panel,
 * the refresh layout and the title. It attaches a debouncing click listener to both the failure
 * view and the back view, and each one calls the activity's onClick, which tells them apart by id.
 * unbind nulls the fields but leaves the listeners set.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HqItemActivity$$ViewBinder<T extends HqItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hq_item_recycler, "field 'hqItemRecycler'");
    target.hqItemRecycler = finder.castView(view, R.id.hq_item_recycler, "field 'hqItemRecycler'");
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.hq_item_refresh, "field 'hqItemRefresh'");
    target.hqItemRefresh = finder.castView(view, R.id.hq_item_refresh, "field 'hqItemRefresh'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // all_load_fail is bound only for its click and has no field; the panel shown on failure is
    // the separate all_load_fail_rl view.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished
    // dispatching, which keeps a burst of taps on retry from sending a burst of requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.hqItemRecycler = null;
    target.allProgressLl = null;
    target.allLoadFailRl = null;
    target.hqItemRefresh = null;
    target.title_name = null;
  }
}
