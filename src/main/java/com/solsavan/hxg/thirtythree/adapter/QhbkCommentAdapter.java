/*
 * Fills comment_item rows through the BGA adapter with an entry's title, nickname, creation time
 * and logo, and opens NewsDetailsActivity with type "10" on tap. The logo loads through
 * ImageLoader with the given activity and a RoundedCornersTransform built from context and 4.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.QHBKBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QhbkCommentAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<QHBKBean> {

    Context context;
    Activity activity;

    public QhbkCommentAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, final QHBKBean item) {
        helper.getTextView(R.id.comment_item_title).setText(item.getTitle());
        // Unlike the Qhkt version of this layout, the from view stays visible here and shows the
        // nickname.
        helper.getTextView(R.id.comment_item_from).setText(item.getNickname());
        helper.getTextView(R.id.comment_item_time).setText(item.getCreate_time());

        ImageLoader.loadWithActivity(activity, new RoundedCornersTransform(context, 4), item.getLogo(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);
        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is taken when the row is tapped, in the default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // Same extras as QhbkAdapter, but read from the bound item instead of by position.
                // The url is appended unencoded.
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("news_detail", item.getUrl())
                        .putExtra("type", "10")
                        .putExtra("title", item.getTitle())
                        .putExtra("url", "http://app.example/app/index/index/article?url=" + item.getUrl())
                        .putExtra("sc_time", simpleDateFormat.format(curDate))
                        .putExtra("other", " ")
                        .putExtra("state", "1"));
            }
        });
    }
}
