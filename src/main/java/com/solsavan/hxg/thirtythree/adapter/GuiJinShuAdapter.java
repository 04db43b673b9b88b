/*
 * Fills rows of a BGARecyclerViewAdapter list from GuiJInShuBean items, showing the title, the Jj
 * text and a thumbnail. Tapping a row opens NewsDetailsActivity for the item's url. The base class
 * inflates guijinshu_item and calls fillData for each row it binds.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.GuiJInShuBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

public class GuiJinShuAdapter extends BGARecyclerViewAdapter<GuiJInShuBean> {
    Context context;
    Activity activity;
    /**
     * activity is handed to ImageLoader. context builds the corner transform and starts the detail
     * activity.
     */
    public GuiJinShuAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.guijinshu_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GuiJInShuBean item) {
        helper.getTextView(R.id.guijinshu_item_title).setText(item.getTitle());
        helper.getTextView(R.id.guijinshu_item_content).setText(item.getJj());
        // Thumb is used when it is non-empty, and otherwise Thumb2 is loaded. Either way
        // bg_default is passed as the default image.
        if (item.getThumb() != null && !TextUtils.isEmpty(item.getThumb())){
            ImageLoader.load(activity,new RoundedCornersTransform(context,4),item.getThumb(),helper.getImageView(R.id.guijinshu_item_img),R.mipmap.bg_default);
        }else {
            ImageLoader.load(activity,new RoundedCornersTransform(context,4),item.getThumb2(),helper.getImageView(R.id.guijinshu_item_img),R.mipmap.bg_default);
        }
        helper.getView(R.id.guijinshu_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item url as news_detail, together with type "11".
                context.startActivity(new Intent(context,NewsDetailsActivity.class).putExtra("news_detail",item.getUrl()).putExtra("type","11"));
            }
        });
    }
}
