/*
 * Binds the single RecyclerView of a GoldClassItem1Fragment by its id when the layout is bound,
 * and sets the field back to null on unbind so the fragment holds no view.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class GoldClassItem1Fragment$$ViewBinder<T extends GoldClassItem1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goldclass_item1_recycler, "field 'goldclassItem1Recycler'");
    target.goldclassItem1Recycler = finder.castView(view, R.id.goldclass_item1_recycler, "field 'goldclassItem1Recycler'");
  }

  @Override public void unbind(T target) {
    target.goldclassItem1Recycler = null;
  }
}
