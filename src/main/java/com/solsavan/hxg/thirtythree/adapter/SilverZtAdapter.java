/*
 * Binds each SilverZTBean to a silverzt_item row: the title and description as text, the image
 * with rounded corners, and a click on silverzt_item_ll that starts SilverZtDetailActivity for
 * that topic. Only the constructor's context is kept, and it serves both image loading and
 * starting the activity.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.SilverZtDetailActivity;
import com.solsavan.hxg.thirtythree.bean.SilverZTBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

/**
 * Silver topics (10069). A tap opens the topic's articles in SilverZtDetailActivity.
 */
public class SilverZtAdapter extends BGARecyclerViewAdapter<SilverZTBean> {
    Context context;

    public SilverZtAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.silverzt_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final SilverZTBean item) {
        helper.getTextView(R.id.silverzt_item_title).setText(item.getTitle());
        helper.getTextView(R.id.silverzt_item_content).setText(item.getDescription());
        // Corners are rounded by 4, and bg_default is passed as the placeholder image.
        ImageLoader.load(context, new RoundedCornersTransform(context, 4), item.getImg(), helper.getImageView(R.id.silverzt_item_img), R.mipmap.bg_default);
        helper.getView(R.id.silverzt_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is named detail_url, but what it carries is the topic's value from
                // getId, not an address built here.
                context.startActivity(new Intent(context, SilverZtDetailActivity.class)
                        .putExtra("detail_url", item.getId()));
            }
        });
    }
}
