/*
 * Binds HomeFragment's tab strip and pager to its fields and sends clicks on the search view to
 * the fragment's no-argument onViewClicked. unbind clears both fields.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.homeTb = finder.castView(finder.findRequiredView(source, R.id.home_tb, "field 'homeTb'"), R.id.home_tb, "field 'homeTb'");
    target.homeVp = finder.castView(finder.findRequiredView(source, R.id.home_vp, "field 'homeVp'"), R.id.home_vp, "field 'homeVp'");
    // home_search gets a debouncing listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.homeTb = null;
    target.homeVp = null;
  }
}
