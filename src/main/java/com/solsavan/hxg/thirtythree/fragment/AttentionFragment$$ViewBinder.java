/*
 * Binds the two tab views of AttentionFragment from the inflated layout by id, and clears both
 * fields again on unbind.
 */
package com.solsavan.hxg.thirtythree.fragment;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.find_tb = finder.castView(finder.findRequiredView(source, R.id.find_tb, "field 'find_tb'"), R.id.find_tb, "field 'find_tb'");
        target.find_vp = finder.castView(finder.findRequiredView(source, R.id.find_vp, "field 'find_vp'"), R.id.find_vp, "field 'find_vp'");
  }

  @Override
  public void unbind(T target) {
        // Only the field references are dropped, and listeners set on the views afterwards are
        // left in place.
        target.find_tb = null;
        target.find_vp = null;

  }
}
