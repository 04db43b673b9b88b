package com.solsavan.hxg.thirtythree.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Both views are required; a layout lacking either id throws during bind.
 */
public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.find_tb = (SegmentTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.find_tb, "field 'find_tb'"), R.id.find_tb, "field 'find_tb'");
        target.find_vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.find_vp, "field 'find_vp'"), R.id.find_vp, "field 'find_vp'");
  }

  /**
   * Clearing the fields drops the fragment's references to the destroyed views.
   */
  @Override
  public void unbind(T target) {
        target.find_tb = null;
        target.find_vp = null;

  }
}
