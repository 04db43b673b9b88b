/*
 * Lists news rows in one of two modes, fixed by the constructor used. HomeMiddle items show a
 * title and category name. HomeBean.Bottom items show only a title, with source and thumbnail
 * hidden. Each bind and count picks the mode by whether middleItems is null. A tap opens
 * NewsDetailsActivity with the item url, its title, a full article address built from that url,
 * and the time of the tap.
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

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.bean.HomeMiddle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 资讯列表适配器
 */
public class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Only one of these two lists is set per instance, so a non-null middleItems selects middle
     * mode.
     */
    List<HomeMiddle> middleItems;
    List<HomeBean.Bottom> bottomItems;
    Context context;

    public NewsListAdapter(Context context, List<HomeMiddle> middleItems) {
        this.context = context;
        this.middleItems = middleItems;
    }

    /**
     * The String argument is never read. It only separates this overload from the other, since
     * after erasure both List parameters have the same type.
     */
    public NewsListAdapter(Context context, List<HomeBean.Bottom> bottomItems, String string) {
        this.context = context;
        this.bottomItems = bottomItems;
    }

    public NewsViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Both modes use the comment_item layout.
        View view = LayoutInflater.from ( parent.getContext () ).inflate ( R.layout.comment_item, parent, false );
        return new NewsViewHolder ( view );
    }

    public void bindItem(NewsViewHolder holder, final int position) {

        if (middleItems != null) {
            holder.titleView.setText ( middleItems.get ( position ).getTitle () );
            holder.sourceView.setText ( middleItems.get ( position ).getCatename () );

            holder.detailLayout.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Formats the tap time, not the article time, as month, day and clock time,
                    // and passes it as sc_time.
                    SimpleDateFormat sdf = new SimpleDateFormat ( "MM月dd日 HH:mm:ss" );
                    Date curDate = new Date ( System.currentTimeMillis () );
                    Intent intent = new Intent ( context, NewsDetailsActivity.class );
                    intent.putExtra ( "news_detail", middleItems.get ( position).getUrl () );
                    intent.putExtra ( "type", "14" );
                    intent.putExtra ( "title", middleItems.get ( position).getTitle () );
                    // news_detail carries the raw item url. url carries a fixed article page
                    // address with the item url appended as its query value.
                    intent.putExtra ( "url", "http://news.example/app/index/index/article?url=" + middleItems.get ( position).getUrl ()  );
                    intent.putExtra ( "sc_time", sdf.format ( curDate ) );
                    intent.putExtra ( "other", "" );
                    // Middle mode sends type "14", while other and state always go as "" and "1".
                    intent.putExtra ( "state", "1" );
                    context.startActivity ( intent );
                }
            } );
        } else {
            holder.titleView.setText ( bottomItems.get ( position ).getTitle () );

            // These are hidden on every bottom-mode bind. An instance never switches mode, so no
            // bind shows them again.
            holder.sourceView.setVisibility (View.GONE );
            holder.thumbView.setVisibility (View.GONE);

            holder.detailLayout.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat ( "MM月dd日 HH:mm:ss" );
                    Date curDate = new Date ( System.currentTimeMillis () );
                    Intent intent = new Intent ( context, NewsDetailsActivity.class );
                    intent.putExtra ( "news_detail", bottomItems.get ( position).getUrl () );
                    // Same extras as middle mode except type "5".
                    intent.putExtra ( "type", "5" );
                    intent.putExtra ( "title", bottomItems.get ( position).getTitle () );
                    intent.putExtra ( "url", "http://news.example/app/index/index/article?url=" + bottomItems.get ( position).getUrl ()  );
                    intent.putExtra ( "sc_time", sdf.format ( curDate ) );
                    intent.putExtra ( "other", "" );
                    intent.putExtra ( "state", "1" );
                    context.startActivity ( intent );
                }
            } );

        }

    }

    @Override
    public int getItemCount() {
        // Counts whichever list the constructor set.
        if(middleItems==null){
            return bottomItems.size();
        }else{
            return middleItems.size();
        }

    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView sourceView;
        RelativeLayout detailLayout;
        ImageView thumbView;

        public NewsViewHolder(View itemView) {
            super ( itemView );
            titleView = itemView.findViewById ( R.id.comment_item_title );
            sourceView = itemView.findViewById ( R.id.comment_item_from );
            // comment_ll is the tap target in both modes.
            detailLayout = itemView.findViewById ( R.id.comment_ll );
            thumbView = itemView.findViewById ( R.id.comment_item_img );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem ( (NewsViewHolder) holder, position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder ( parent, viewType );
    }


}
