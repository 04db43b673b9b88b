/*
 * Connects a WhNewActivity to its layout. bind looks up the tab strip, the view pager and the
 * title by id and assigns them to the target. The back button gets a debouncing listener that
 * forwards to target.onClick. unbind nulls those three fields and leaves the listener on the back
 * button.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WhNewActivity$$ViewBinder<T extends WhNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_tablayout, "field 'find_tablayout'");
    target.find_tablayout = finder.castView(view, R.id.find_tablayout, "field 'find_tablayout'");
    view = finder.findRequiredView(source, R.id.find_viewpager, "field 'find_viewpager'");
    target.find_viewpager = finder.castView(view, R.id.find_viewpager, "field 'find_viewpager'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The back button is bound only for its click, so it has no field for unbind to clear.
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
    target.find_tablayout = null;
    target.find_viewpager = null;
    target.title_name = null;
  }
}
