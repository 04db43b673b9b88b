/*
 * Connects a WhActivity to its layout. bind finds the tab strip, the view pager and the title by
 * id and stores them in the target's fields. It then gives the back button a debouncing listener
 * that calls target.onClick. unbind sets the three fields back to null; the click listener stays
 * on the view.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WhActivity$$ViewBinder<T extends WhActivity> implements ButterKnife.ViewBinder<T> {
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
