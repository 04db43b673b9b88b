/*
 * Fills comment_item rows through the BGA adapter with an entry's title, created time and
 * thumbnail, and opens NewsDetailsActivity with type "9" on tap. Each instance is built for either
 * a fragment or an activity. fillData always hands the fragment field to
 * ImageLoader.loadWithFragment, together with a RoundedCornersTransform.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.QHKTBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QhktCommentAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<QHKTBean> {

    Context context;
    Activity activity;
    Fragment fragment;

    /**
     * Sets fragment for image loading; activity stays null.
     */
    public QhktCommentAdapter(RecyclerView recyclerView, Context context, Fragment fragment) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Only this constructor sets activity; fragment stays null. fillData still passes fragment to the
     * image loader.
     */
    public QhktCommentAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, final QHKTBean item) {
        helper.getTextView(R.id.comment_item_title).setText(item.getTitle());
        helper.getTextView(R.id.comment_item_time).setText(item.getCreatedTime());
        // Set to GONE on every bind, since nothing is written into the from view here.
        helper.getTextView(R.id.comment_item_from).setVisibility(View.GONE);

        // The thumbnail comes from getThumb only, with no thumb2 fallback as in QhktAdapter.
        ImageLoader.loadWithFragment(fragment, new RoundedCornersTransform(context, 4), item.getThumb(), helper.getImageView(R.id.comment_item_img), R.mipmap.touxiang);

        helper.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // Two things differ from QhktAdapter's extras: the endpoint url carries a services
                // parameter before url=, and other is empty.
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("news_detail", item.getUrl())
                        .putExtra("type", "9")
                        .putExtra("title", item.getTitle())
                        .putExtra("url", "http://app.example/app/index/index/article?services=App.Mixed_Cnfol.Article&url=" + item.getUrl())
                        .putExtra("sc_time", simpleDateFormat.format(curDate))
                        .putExtra("other", "")
                        .putExtra("state", "1"));
            }
        });
    }
}
