/*
 * Fills the three view fields of a GoldClassItem1Adapter row holder by looking each view up by id
 * in the row and casting it to the field's type, and clears them again in unbind. A missing id or
 * a wrong view type makes bind throw an IllegalStateException naming the field.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class GoldClassItem1Adapter$MViewHolder$$ViewBinder<T extends GoldClassItem1Adapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_color, "field 'lineColor'");
    target.lineColor = finder.castView(view, R.id.line_color, "field 'lineColor'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.find2_tb, "field 'find2Tb'");
    target.find2Tb = finder.castView(view, R.id.find2_tb, "field 'find2Tb'");
  }

  @Override public void unbind(T target) {
    // Undoes bind by nulling each field.
    target.lineColor = null;
    target.itemTitle = null;
    target.find2Tb = null;
  }
}
