/*
 * Adapter for a RecyclerView list of video rows backed by the videos list. RecyclerView's create
 * and bind calls forward to createHolder and bindHolder. createHolder inflates the find2_sp row,
 * whose ViewHolder fills its view fields through ButterKnife, and the class also receives API
 * responses through the EventSource callbacks.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.bean.VideoNewBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;

import java.util.List;

public class Find2Sp extends RecyclerView.Adapter implements EventSource {
    /**
     * Read by getItemCount, which calls size() on it, so it must be non-null before RecyclerView
     * asks for the count.
     */
    List<VideoNewBean> videos;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    // Shows at most two videos.
    @Override
    public int getItemCount() {
        // Example: five videos give two rows, one video gives one row, and an empty list gives
        // none.
        if(videos.size()>2){
            return 2;
        }else {
            return videos.size();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {

    }

    @Override
    public void onFailure(ApiResponse response) {

    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.find2_sp, parent, false);
        return new ViewHolder(v);
    }
    public void bindHolder(ViewHolder holder, int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.find2_sp_img)
        ImageView find2SpImg;
        @Bind(R.id.find2_sp_name)
        TextView find2SpName;
        @Bind(R.id.find2_sp_sc_icon)
        TextView find2SpScIcon;
        @Bind(R.id.find2_sp_sc_tv)
        TextView find2SpScTv;
        @Bind(R.id.find2_sp_sc_ll)
        LinearLayout find2SpScLl;
        @Bind(R.id.find2_sp_item_ll)
        LinearLayout find2SpItemLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching ViewBinder, so they are
            // set once the constructor returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
