/*
 * Binds live items to live_item rows, showing a shortened time and the title.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.bean.InformationLiveBean;

/**
 * 直播列表适配器
 */
public class LiveItemAdapter extends BGARecyclerViewAdapter<InformationLiveBean.LiveDetail> {
    public LiveItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.live_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InformationLiveBean.LiveDetail item) {
        // An empty time is shown as it is. Any other value drops its first 11 characters, so a
        // 19-character value keeps its last 8. A value shorter than 11 throws
        // StringIndexOutOfBoundsException.
        if (item.getTime().isEmpty()){
            helper.getTextView(R.id.live_time).setText(item.getTime());
        }else {
            helper.getTextView(R.id.live_time).setText(item.getTime().substring(11,item.getTime().length()));
        }
        helper.getTextView(R.id.live_content).setText(item.getTitle());
    }
}
