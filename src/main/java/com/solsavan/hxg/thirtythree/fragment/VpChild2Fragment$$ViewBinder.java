/*
 * Connects VpChild2Fragment's tab bar and pager fields to the inflated layout by id, casting each
 * to its type, and nulls both in unbind.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class VpChild2Fragment$$ViewBinder<T extends com.solsavan.hxg.thirtythree.fragment.VpChild2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp2_tb, "field 'vp2_tb'");
    target.vp2_tb = finder.castView(view, R.id.vp2_tb, "field 'vp2_tb'");
    view = finder.findRequiredView(source, R.id.vp2_vp, "field 'vp2_vp'");
    target.vp2_vp = finder.castView(view, R.id.vp2_vp, "field 'vp2_vp'");
  }

  @Override
  public void unbind(T target) {
    target.vp2_tb = null;
    target.vp2_vp = null;
  }
}
