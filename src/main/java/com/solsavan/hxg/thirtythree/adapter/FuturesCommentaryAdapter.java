/*
 * Fills futures_commentary_item rows from FuturesCommentary entries through
 * BGARecyclerViewAdapter, which inflates the layout and hands each row's helper and entry to
 * fillData. fillData sets the name, time and title, and makes a tap on the row open
 * NewsDetailsActivity with the entry's URL as "news_detail" and "type" set to "1".
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.FuturesCommentaryBean;

public class FuturesCommentaryAdapter extends BGARecyclerViewAdapter<FuturesCommentaryBean.FuturesCommentary> {

    public FuturesCommentaryAdapter(RecyclerView recyclerView) {
        // The layout id passed to super is the one the base class inflates for every row.
        super(recyclerView, R.layout.futures_commentary_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FuturesCommentaryBean.FuturesCommentary commentary) {
        helper.getTextView(R.id.futures_commentary_item_name).setText(commentary.getName());
        helper.getTextView(R.id.futures_commentary_item_time).setText(commentary.getTime());
        helper.getTextView(R.id.futures_commentary_item_title).setText(commentary.getTitle());
        helper.getView(R.id.futures_commentary_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("news_detail",commentary.getUrl());
                intent.putExtra("type","1");
                mContext.startActivity(intent);
            }
        });
    }

}
