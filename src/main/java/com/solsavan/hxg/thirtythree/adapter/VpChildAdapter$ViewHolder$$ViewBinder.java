/*
 * Assigns vp_title and vpItem of VpChildAdapter.ViewHolder from the row view by id, throwing with
 * the field name if an id is missing, and nulls both on unbind.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class VpChildAdapter$ViewHolder$$ViewBinder<T extends VpChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_title, "field 'vp_title'");
    target.vp_title = finder.castView(view, R.id.vp_title, "field 'vp_title'");
    view = finder.findRequiredView(source, R.id.vp_item, "field 'vpItem'");
    target.vpItem = finder.castView(view, R.id.vp_item, "field 'vpItem'");
  }

  @Override public void unbind(T target) {
    target.vp_title = null;
    target.vpItem = null;
  }
}
