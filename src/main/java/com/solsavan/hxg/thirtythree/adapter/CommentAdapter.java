/*
 * Turns each TtBean into one comment_item row through the base adapter's fillData: it fills the
 * title, nickname and time texts, loads the avatar and wires comment_ll to open the article. The
 * type given to the constructor is stored once and attached unchanged to every detail Intent, so
 * one adapter instance serves a single type.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.TtBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

/**
 * A channel's commentary rows (10030) as comment_item rows. A tap opens the article in
 * NewsDetailsActivity with the type given to the constructor.
 */
public class CommentAdapter extends BGARecyclerViewAdapter<TtBean> {
    /**
     * Used both for loading images and for starting the detail screen; this adapter uses its own
     * field, not the base adapter's context.
     */
    Context context;
    String type;

    public CommentAdapter(RecyclerView recyclerView, Context context, String type) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final TtBean item) {
        helper.getTextView(R.id.comment_item_title).setText(item.getTitle());
        helper.getTextView(R.id.comment_item_from).setText(item.getNickname());
        helper.getTextView(R.id.comment_item_time).setText(item.getTime());
        // Corners are rounded by 4, and touxiang is passed as the placeholder image.
        ImageLoader.load(context, new RoundedCornersTransform(context, 4), item.getAvatar(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);
        // A new listener is set on each bind, so a recycled row opens the item it shows now, not
        // an earlier one.
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the item's url as news_detail, this adapter's type and
                // the item's title.
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("news_detail", item.getUrl())
                        .putExtra("type", type)
                        .putExtra("title", item.getTitle()));
            }
        });
    }
}
