/*
 * Fills the five view fields of ZtDetailAdapter.MViewHolder from a zl_detail row by id, and clears
 * them on unbind. Each findRequiredView throws, naming the field, if its id is missing, and
 * castView gives the view the field's type. The ids match the @Bind annotations on MViewHolder,
 * which calls this through ButterKnife.bind.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class ZtDetailAdapter$MViewHolder$$ViewBinder<T extends ZtDetailAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind, and target is the holder whose fields are
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_zl_img, "field 'homeZlImg'");
    target.homeZlImg = finder.castView(view, R.id.home_zl_img, "field 'homeZlImg'");
    view = finder.findRequiredView(source, R.id.home_zl_title, "field 'homeZlTitle'");
    target.homeZlTitle = finder.castView(view, R.id.home_zl_title, "field 'homeZlTitle'");
    view = finder.findRequiredView(source, R.id.home_zl_views, "field 'homeZlViews'");
    target.homeZlViews = finder.castView(view, R.id.home_zl_views, "field 'homeZlViews'");
    view = finder.findRequiredView(source, R.id.home_zl_content, "field 'homeZlContent'");
    target.homeZlContent = finder.castView(view, R.id.home_zl_content, "field 'homeZlContent'");
    view = finder.findRequiredView(source, R.id.home_zl_rl, "field 'homeZlRl'");
    target.homeZlRl = finder.castView(view, R.id.home_zl_rl, "field 'homeZlRl'");
  }

  /**
   * Nulling the five fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.homeZlImg = null;
    target.homeZlTitle = null;
    target.homeZlViews = null;
    target.homeZlContent = null;
    target.homeZlRl = null;
  }
}
