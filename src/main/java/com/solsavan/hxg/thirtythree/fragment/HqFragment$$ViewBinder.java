/*
 * Binds HqFragment's tab strip and pager to its fields, with no click listeners. unbind clears
 * both fields.
 */
package com.solsavan.hxg.thirtythree.fragment;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class HqFragment$$ViewBinder<T extends HqFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Both ids must be in the layout, or findRequiredView fails with an error naming the field.
    target.hqTb = finder.castView(finder.findRequiredView(source, R.id.hq_tb, "field 'hqTb'"), R.id.hq_tb, "field 'hqTb'");
    target.hqVp = finder.castView(finder.findRequiredView(source, R.id.hq_vp, "field 'hqVp'"), R.id.hq_vp, "field 'hqVp'");
  }

  @Override
  public void unbind(T target) {
    target.hqTb = null;
    target.hqVp = null;
  }
}
