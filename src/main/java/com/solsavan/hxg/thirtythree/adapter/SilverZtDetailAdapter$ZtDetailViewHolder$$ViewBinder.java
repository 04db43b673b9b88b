/*
 * Sets the seven view fields of a SilverZtDetailAdapter row holder from the comment_item row and
 * clears them in unbind. ButterKnife.bind in the holder's constructor reaches bind with the row as
 * source, and each view is found by its id and cast to the field's declared type: ImageView,
 * TextView, LinearLayout or RelativeLayout.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class SilverZtDetailAdapter$ZtDetailViewHolder$$ViewBinder<T extends SilverZtDetailAdapter.ZtDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. A missing id throws an IllegalStateException quoting the field
        // text, and a view of the wrong class fails the same way in castView, so the layout must
        // keep all seven ids with matching view types.
        view = finder.findRequiredView(source, R.id.comment_item_img, "field 'commentItemImg'");
        target.commentItemImg = finder.castView(view, R.id.comment_item_img, "field 'commentItemImg'");
        view = finder.findRequiredView(source, R.id.comment_item_title, "field 'commentItemTitle'");
        target.commentItemTitle = finder.castView(view, R.id.comment_item_title, "field 'commentItemTitle'");
        view = finder.findRequiredView(source, R.id.comment_item_content, "field 'commentItemContent'");
        target.commentItemContent = finder.castView(view, R.id.comment_item_content, "field 'commentItemContent'");
        view = finder.findRequiredView(source, R.id.comment_item_time, "field 'commentItemTime'");
        target.commentItemTime = finder.castView(view, R.id.comment_item_time, "field 'commentItemTime'");
        view = finder.findRequiredView(source, R.id.comment_item_from, "field 'commentItemFrom'");
        target.commentItemFrom = finder.castView(view, R.id.comment_item_from, "field 'commentItemFrom'");
        view = finder.findRequiredView(source, R.id.comment_bottom, "field 'commentBottom'");
        target.commentBottom = finder.castView(view, R.id.comment_bottom, "field 'commentBottom'");
        view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
        target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field set in bind.
        target.commentItemImg = null;
        target.commentItemTitle = null;
        target.commentItemContent = null;
        target.commentItemTime = null;
        target.commentItemFrom = null;
        target.commentBottom = null;
        target.commentLl = null;
    }
}
