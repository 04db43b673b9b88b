/*
 * Shows videos in video_item rows and plays the tapped item's mp4 in a full-screen JzvdStd player.
 * Rows come from videoList when it has any entries and from homeList otherwise. When type is "1",
 * a non-empty videoList shows only one row. onSuccess handles a separate path in which a reply
 * with code 10067 carries the mp4 address and starts the same full-screen playback.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.bean.HomeAllBean;
import com.solsavan.hxg.thirtythree.bean.VideoNewBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.utils.LoadingDialog;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter implements EventSource{
    List<VideoNewBean.ListBean> videoList;
    List<HomeAllBean> homeList;
    Context context;
    String type;
    LoadingDialog loadingDialog;

    public VideoAdapter(List<VideoNewBean.ListBean> videoList,Context context,String type){
        this.videoList =videoList;
        this.context =context;
        this.type =type;
        // With an empty homeList, getItemCount returns 0 instead of failing when videoList is
        // empty.
        homeList =new ArrayList<>();
    }

    public VideoAdapter(List<VideoNewBean.ListBean> videoList,Context context,String type,List<HomeAllBean> homeList){
        this.videoList =videoList;
        this.context =context;
        this.type =type;
        this.homeList =homeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with the adapter's context rather than the parent's, and not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item,viewGroup,false);

        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MViewHolder mViewHolder =(MViewHolder) holder;
        // the hot list (homeList) is shown when videoList is empty, as getItemCount counts it
        final VideoNewBean.ListBean item = videoList.size() != 0 ? videoList.get(position) : homeList.get(position);
        mViewHolder.videoItemTitle.setText(item.getTitle());
        Glide.with(context).load(item.getImg()).into(mViewHolder.videoItemImg);
        // Concatenating with "" turns laud_num into a String, so setText shows it as text; an int
        // passed directly would be taken as a string resource id.
        mViewHolder.videoItemViews.setText(""+item.getLaud_num());
        mViewHolder.spItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this item's mp4 URL to JzvdStd.startFullscreen. The listener uses the position from
                // bind time.
                JzvdStd.startFullscreen(context, JzvdStd.class,item.getMp4(),"");
            }
        });


    }

    @Override
    public int getItemCount() {

        // Example: with type "1" and 8 videos there is 1 row; with another type there are 8 rows;
        // with no videos and 3 home entries there are 3 rows.
        if (videoList.size() !=0){
            if ("1".equals(type)){
                return 1;
            }else {
                return videoList.size();
            }
        }else {
            return homeList.size();
        }

    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Only response 10067 with success and non-null data is handled. The "mp4" field of the
        // JSON data goes to JzvdStd.startFullscreen, then the loading dialog, if one was set, is
        // dismissed.
        if (response.requestCode == 10067){
            if (response.success){
                if (response.data !=null){
                    // The data object is turned back into a JSON string and parsed with fastjson;
                    // if the JSON has no "mp4" key, getString returns null.
                    JSONObject json =JSON.parseObject(response.data.toString());
                    JzvdStd.startFullscreen(context, JzvdStd.class,json.getString("mp4"),"");
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Shows one toast for every failed request, whatever its code.
        ToastUtils.show("加载失败,请稍后重试!");
    }


    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_item_img)
        ImageView videoItemImg;
        @Bind(R.id.video_item_views)
        TextView videoItemViews;
        @Bind(R.id.video_item_title)
        TextView videoItemTitle;
        @Bind(R.id.video_source)
        TextView videoSource;
        @Bind(R.id.sp_item)
        LinearLayout spItem;
        public MViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through MViewHolder$$ViewBinder; this must run before
            // onBindViewHolder reads any of them, so it is done in the constructor.
            ButterKnife.bind(this,itemView);
        }
    }
}
