/*
 * Connects SilverZtDetailActivity's fields to views in the layout. Each of the five views is found
 * with findRequiredView, cast to its field type and stored on the target. The fail view and the
 * title back button get debouncing listeners that both call onViewClicked. unbind only clears the
 * fields.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class SilverZtDetailActivity$$ViewBinder<T extends SilverZtDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.silverzt_detail_progress, "field 'silverztDetailProgress'");
    target.silverztDetailProgress = finder.castView(view, R.id.silverzt_detail_progress, "field 'silverztDetailProgress'");
    view = finder.findRequiredView(source, R.id.silverzt_detail_recycler, "field 'silverztDetailRecycler'");
    target.silverztDetailRecycler = finder.castView(view, R.id.silverzt_detail_recycler, "field 'silverztDetailRecycler'");
    // This view is both a field and a click target, so the found view is cast into the field and
    // then given the listener; the description names both uses for the error raised if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.silverzt_detail_fail, "field 'silverztDetailFail' and method 'onViewClicked'");
    target.silverztDetailFail = finder.castView(view, R.id.silverzt_detail_fail, "field 'silverztDetailFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.silverzt_detail_refresh, "field 'silverztDetailRefresh'");
    target.silverztDetailRefresh = finder.castView(view, R.id.silverzt_detail_refresh, "field 'silverztDetailRefresh'");
    // title_back is needed only for its click, so it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.silverztDetailProgress = null;
    target.silverztDetailRecycler = null;
    target.silverztDetailFail = null;
    target.silverztDetailRefresh = null;
  }
}
