/*
 * Wires a WenDaActivity to its layout. bind looks up each required view by id and casts it into
 * the matching field of the target. It also gives the retry view and the back button a debouncing
 * click listener that forwards to target.onClick. unbind sets the six view fields back to null but
 * leaves the listeners on the views. bind must run before the activity reads any of those fields,
 * since they stay null until then.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WenDaActivity$$ViewBinder<T extends WenDaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    // all_load_fail is looked up once and serves as both a field and a click source, which is why
    // the description names both uses. If the view is absent, findRequiredView fails with that
    // text.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_back gets no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.live_refresh = null;
    target.live_recycle = null;
    target.title_name = null;
    target.all_progress = null;
    target.all_load_fail_rl = null;
    target.all_load_fail = null;
  }
}
