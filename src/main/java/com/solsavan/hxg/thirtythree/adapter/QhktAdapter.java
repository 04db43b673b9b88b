/*
 * Binds qhkt_item rows through the BGA adapter with a title, a thumbnail and content text. On tap
 * it opens NewsDetailsActivity with type "9" and passes the item's jj value as the other extra.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.QHKTBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QhktAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<QHKTBean> {

    Context context;

    public QhktAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.qhkt_item);
        this.context = context;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, final QHKTBean item) {
        helper.getTextView(R.id.qhkt_title).setText(item.getTitle());
        // getThumb() must be non-null, since isEmpty is called on it. An empty thumb switches to
        // thumb2; otherwise thumb is used as it is. thumb2 is passed along without any check.
        if (item.getThumb().isEmpty()) {
            ImageLoader.load(context, item.getThumb2(), helper.getImageView(R.id.qhkt_img));
        } else {
            ImageLoader.load(context, item.getThumb(), helper.getImageView(R.id.qhkt_img));
        }

        helper.getTextView(R.id.qhkt_content).setText(item.getContent());
        helper.getView(R.id.qhkt_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each click in the default locale and time zone, for example "01月02日
                // 09:30:00".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // The url extra appends the item url unencoded to the article endpoint. Only other
                // differs from MjzlDetailAdapter's extras.
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("news_detail", item.getUrl())
                        .putExtra("type", "9")
                        .putExtra("title", item.getTitle())
                        .putExtra("url", "http://app.example/app/index/index/article?url=" + item.getUrl())
                        .putExtra("sc_time", simpleDateFormat.format(curDate))
                        .putExtra("other", item.getJj())
                        .putExtra("state", "1"));
            }
        });

    }
}
