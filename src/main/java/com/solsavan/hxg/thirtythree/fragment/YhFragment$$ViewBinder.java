/*
 * Finds the tab strip find_tb and the pager find_vp in the fragment's layout, casts each to its
 * field's type and stores it in the target, throwing if either id is missing. unbind sets both
 * fields back to null so the target no longer holds the views.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class YhFragment$$ViewBinder<T extends com.solsavan.hxg.thirtythree.fragment.YhFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_tb, "field 'find_tb'");
    target.find_tb = finder.castView(view, R.id.find_tb, "field 'find_tb'");
    view = finder.findRequiredView(source, R.id.find_vp, "field 'find_vp'");
    target.find_vp = finder.castView(view, R.id.find_vp, "field 'find_vp'");
  }

  @Override
  public void unbind(T target) {
    target.find_tb = null;
    target.find_vp = null;
  }
}
