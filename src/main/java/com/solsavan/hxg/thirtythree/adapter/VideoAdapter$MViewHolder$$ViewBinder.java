/*
 * Fills the five view fields of VideoAdapter.MViewHolder from a row view by id, and clears them on
 * unbind. Each findRequiredView throws if its id is missing from the row, naming the field in the
 * message, and castView gives the result the field's type. The five ids match the @Bind
 * annotations on MViewHolder.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class VideoAdapter$MViewHolder$$ViewBinder<T extends VideoAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind by MViewHolder's constructor, and target is
   * that holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_item_img, "field 'videoItemImg'");
    target.videoItemImg = finder.castView(view, R.id.video_item_img, "field 'videoItemImg'");
    view = finder.findRequiredView(source, R.id.video_item_views, "field 'videoItemViews'");
    target.videoItemViews = finder.castView(view, R.id.video_item_views, "field 'videoItemViews'");
    view = finder.findRequiredView(source, R.id.video_item_title, "field 'videoItemTitle'");
    target.videoItemTitle = finder.castView(view, R.id.video_item_title, "field 'videoItemTitle'");
    view = finder.findRequiredView(source, R.id.video_source, "field 'videoSource'");
    target.videoSource = finder.castView(view, R.id.video_source, "field 'videoSource'");
    view = finder.findRequiredView(source, R.id.sp_item, "field 'spItem'");
    target.spItem = finder.castView(view, R.id.sp_item, "field 'spItem'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.videoItemImg = null;
    target.videoItemViews = null;
    target.videoItemTitle = null;
    target.videoSource = null;
    target.spItem = null;
  }
}
