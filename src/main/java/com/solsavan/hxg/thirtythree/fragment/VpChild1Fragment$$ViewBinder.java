/*
 * Connects VpChild1Fragment's four annotated fields to the views in its inflated layout by id,
 * casting each to the field's type, and clears them again. No click listeners are bound here;
 * VpChild1Fragment sets its own in initViews.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class VpChild1Fragment$$ViewBinder<T extends com.solsavan.hxg.thirtythree.fragment.VpChild1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpchild_refresh1, "field 'vpchildRefresh'");
    target.vpchildRefresh = finder.castView(view, R.id.vpchild_refresh1, "field 'vpchildRefresh'");
    view = finder.findRequiredView(source, R.id.stickyContentView1, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView1, "field 'stickyContentView'");
    view = finder.findRequiredView(source, R.id.vp1_tv, "field 'vp1_tv'");
    target.vp1_tv = finder.castView(view, R.id.vp1_tv, "field 'vp1_tv'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
  }

  /**
   * Nulls the same four fields that bind set, so none keeps a view after the layout goes away.
   */
  @Override
  public void unbind(T target) {
    target.vpchildRefresh = null;
    target.stickyContentView = null;
    target.vp1_tv = null;
    target.all_progress = null;
  }
}
