/*
 * Binds the tab strip and the pager of a GoldClassFragment to the views with matching ids once the
 * layout exists, and unbind sets both fields back to null. ButterKnife's findRequiredView throws
 * if either view is absent from the layout.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.flyco.tablayout.SlidingTabLayout;

public class GoldClassFragment$$ViewBinder<T extends GoldClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goldclass_tb, "field 'goldclassTb'");
    target.goldclassTb = finder.castView(view, R.id.goldclass_tb, "field 'goldclassTb'");
    view = finder.findRequiredView(source, R.id.goldclass_vp, "field 'goldclassVp'");
    target.goldclassVp = finder.castView(view, R.id.goldclass_vp, "field 'goldclassVp'");
  }

  @Override public void unbind(T target) {
    target.goldclassTb = null;
    target.goldclassVp = null;
  }
}
