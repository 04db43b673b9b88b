package com.solsavan.hxg.thirtythree.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All five views are required; a missing id throws while binding.
 */
public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.allProgressLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'"), R.id.all_progress_ll, "field 'allProgressLl'");
        target.vp3BottomRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'"), R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    View view;
        // all_load_fail is both a field and the retry button. It is wired to onClick through a
        // debouncing listener that lets one click through until the main thread re-enables it.
        view = (View) finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
        target.allLoadFail = (TextView) finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
        target.allLoadFailRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'"), R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.vp3Refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'"), R.id.vp3_refresh, "field 'vp3Refresh'");
  }

  /**
   * Only fields are cleared; the click listener stays on its view.
   */
  @Override
  public void unbind(T target) {
        target.allProgressLl = null;
        target.vp3BottomRecycler = null;
        target.allLoadFail = null;
        target.allLoadFailRl = null;
        target.vp3Refresh = null;

  }
}
