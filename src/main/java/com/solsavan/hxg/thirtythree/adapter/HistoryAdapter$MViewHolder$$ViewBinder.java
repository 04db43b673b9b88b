/*
 * Sets the history row holder's one TextView field by looking the view up by id in the row. It
 * throws an IllegalStateException naming the field if that view is missing or of another type, and
 * unbind nulls the field.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class HistoryAdapter$MViewHolder$$ViewBinder<T extends HistoryAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_item, "field 'historyItem'");
    target.historyItem = finder.castView(view, R.id.history_item, "field 'historyItem'");
  }

  @Override public void unbind(T target) {
    target.historyItem = null;
  }
}
