/*
 * Binds InformationLive's refresh layout, list, title, retry text and failure panel by id. Clicks
 * on the retry text and the back view go to the activity's onClick through debouncing listeners.
 * unbind nulls the five fields and leaves the listeners attached.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InformationLive$$ViewBinder<T extends InformationLive> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The retry view is looked up once and used for both the field and the listener, so the
    // description names both uses in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners still hold target, so a click after unbind still
   * reaches onClick.
   */
  @Override public void unbind(T target) {
    target.live_refresh = null;
    target.live_recycle = null;
    target.title_name = null;
    target.all_load_fail = null;
    target.all_load_fail_rl = null;
  }
}
