/*
 * Lists TtBean entries as zl_detail rows showing avatar, nickname, certification text and read
 * count, and opens SilverZtDetailActivity when a row is tapped. The holder gets its views through
 * ButterKnife, and onBindViewHolder fills them from the entry at the bound position. getItemCount
 * counts a null list as empty, so the adapter can exist before its data does, and binding happens
 * only for positions below that count.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.SilverZtDetailActivity;
import com.solsavan.hxg.thirtythree.bean.TtBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;

import java.util.List;

public class ZtDetailAdapter extends RecyclerView.Adapter{

    List<TtBean> items;
    Context context;
    public ZtDetailAdapter(List<TtBean> items,Context context){
        this.items =items;
        this.context =context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated against the list without attaching, so the layout_ attributes on zl_detail's
        // root apply to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.zl_detail,viewGroup,false);

        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MViewHolder mViewHolder =(MViewHolder) holder;
        // The row is made visible on every bind, whatever visibility the layout or a previous use
        // of the recycled row left it with.
        mViewHolder.homeZlRl.setVisibility(View.VISIBLE);
        ImageLoader.load(context,items.get(position).getAvatar(),mViewHolder.homeZlImg);
        mViewHolder.homeZlTitle.setText(items.get(position).getNickname());
        mViewHolder.homeZlContent.setText(items.get(position).getCertification_description());
        mViewHolder.homeZlViews.setText(items.get(position).getTotalReadNumber());

        // The listener captures the bound position and reads items when tapped, so the list must
        // not shrink under a bound row.
        mViewHolder.homeZlRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" sends the id as a String extra, so the receiving activity
                // reads it as a string.
                context.startActivity(new Intent(context, SilverZtDetailActivity.class)
                .putExtra("detail_url",""+items.get(position).getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 0 rows, an empty list gives 0, and 6 entries give 6.
        return items==null?0:items.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.home_zl_content)
        TextView homeZlContent;
        @Bind(R.id.home_zl_img)
        ImageView homeZlImg;
        @Bind(R.id.home_zl_title)
        TextView homeZlTitle;
        @Bind(R.id.home_zl_views)
        TextView homeZlViews;
        @Bind(R.id.home_zl_rl)
        RelativeLayout homeZlRl;

        public MViewHolder(View itemView) {
            super(itemView);
            // Fills the five @Bind fields through ZtDetailAdapter$MViewHolder$$ViewBinder before
            // onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
