/*
 * Binds article entries (title and time) into mjzl_detail_item rows through the BGA adapter's
 * fillData. On a row click it opens NewsDetailsActivity with the article's url, its title, a
 * detail-page url built from it, and the time of the click.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MjzlDetailAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<MJZLBean> {

    Context context;

    public MjzlDetailAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.mjzl_detail_item);
        this.context = context;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, final MJZLBean item) {
        helper.getTextView(R.id.mjzl_detail_item_title).setText(item.getTitle());
        helper.getTextView(R.id.mjzl_detail_item_time).setText(item.getTime());
        helper.getView(R.id.mjzl_detail_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The format is built on each click, using the default locale and time zone. A
                // click at 2:05:09 pm on 7 March yields "03月07日 14:05:09".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // The item url is appended unencoded after the article endpoint's url= parameter.
                // type, other and state are fixed values for this list.
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("news_detail", item.getUrl())
                        .putExtra("type", "9")
                        .putExtra("title", item.getTitle())
                        .putExtra("url", "http://app.example/app/index/index/article?url=" + item.getUrl())
                        .putExtra("sc_time", simpleDateFormat.format(curDate))
                        .putExtra("other", "")
                        .putExtra("state", "1"));
            }
        });
    }
}
