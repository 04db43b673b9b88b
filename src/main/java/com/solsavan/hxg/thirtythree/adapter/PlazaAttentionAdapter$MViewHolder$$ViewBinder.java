/*
 * Binds the gzName, gzTime and gzGz TextView fields of an attention row holder by looking each
 * view up by id in the row and casting it. A missing id or a different view type throws an
 * IllegalStateException naming the field.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class PlazaAttentionAdapter$MViewHolder$$ViewBinder<T extends PlazaAttentionAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gz_name, "field 'gzName'");
    target.gzName = finder.castView(view, R.id.gz_name, "field 'gzName'");
    view = finder.findRequiredView(source, R.id.gz_time, "field 'gzTime'");
    target.gzTime = finder.castView(view, R.id.gz_time, "field 'gzTime'");
    view = finder.findRequiredView(source, R.id.gz_gz, "field 'gzGz'");
    target.gzGz = finder.castView(view, R.id.gz_gz, "field 'gzGz'");
  }

  @Override public void unbind(T target) {
    // Nulls each field that bind filled.
    target.gzName = null;
    target.gzTime = null;
    target.gzGz = null;
  }
}
