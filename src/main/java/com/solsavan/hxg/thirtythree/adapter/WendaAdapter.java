/*
 * Fills each WendaBean into a wenda_item row with four text fields and no image. It also sets a
 * click on wenda_item_ll that opens the entry's url in NewsDetailsActivity. No context is passed
 * in; the click uses the context kept by the base adapter.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.WendaBean;

/**
 * Q&A rows (10040): question, answer, who answered and when. A tap opens the entry in
 * NewsDetailsActivity with type "1".
 */
public class WendaAdapter extends BGARecyclerViewAdapter<WendaBean> {

    /**
     * Only the RecyclerView and the layout are needed; the adapter keeps no state of its own.
     */
    public WendaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.wenda_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final WendaBean item) {
        helper.getTextView(R.id.wenda_item_title).setText(item.getTitle());
        helper.getTextView(R.id.wenda_item_content).setText(item.getContent());
        helper.getTextView(R.id.wenda_item_user).setText(item.getUser());
        helper.getTextView(R.id.wenda_item_time).setText(item.getTime());
        helper.getView(R.id.wenda_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the commentary rows, no title extra is sent, only news_detail and the
                // fixed type "1".
                mContext.startActivity(new Intent(mContext, NewsDetailsActivity.class)
                        .putExtra("news_detail", item.getUrl())
                        .putExtra("type", "1"));
            }
        });
    }
}
