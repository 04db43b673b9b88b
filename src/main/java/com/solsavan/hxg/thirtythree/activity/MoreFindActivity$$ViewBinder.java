/*
 * Finds each view that MoreFindActivity needs in the inflated source, casts it into the matching
 * field, and sends clicks on four of those views to the activity's single onClick. bind must run
 * before the activity reads any bound field, and unbind clears the six fields that bind set.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class MoreFindActivity$$ViewBinder<T extends MoreFindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so a layout without any of these
    // ids fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
    target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    // all_load_fail is both stored in a field and given a listener, so its description names both
    // uses and a missing-view error reports both.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
    target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
    // DebouncingOnClickListener passes the click to doClick and drops repeat clicks that come in
    // quick succession before handing it to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl' and method 'onClick'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh' and method 'onClick'");
    target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_back has only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls only the fields set in bind; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.liveRecycle = null;
    target.allProgress = null;
    target.allLoadFail = null;
    target.allLoadFailRl = null;
    target.liveRefresh = null;
  }
}
