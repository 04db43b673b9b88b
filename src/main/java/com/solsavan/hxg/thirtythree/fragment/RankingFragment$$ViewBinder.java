/*
 * Connects RankingFragment's layout to the fragment. bind stores the progress panel, the list, the
 * failure panel and the refresh layout in the fragment's fields. It sends clicks on all_load_fail
 * and lt_fb to onClick. unbind nulls those four fields.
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

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.find_recycler, "field 'findRecycler'");
    target.findRecycler = finder.castView(view, R.id.find_recycler, "field 'findRecycler'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.find_refresh, "field 'find_refresh'");
    target.find_refresh = finder.castView(view, R.id.find_refresh, "field 'find_refresh'");
    // The two clickable views are not stored in fields. Their DebouncingOnClickListener drops
    // repeat clicks before forwarding to onClick.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lt_fb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.allProgressLl = null;
    target.findRecycler = null;
    target.allLoadFailRl = null;
    target.find_refresh = null;
  }
}
