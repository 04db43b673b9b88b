/*
 * A plain RecyclerView.Adapter over a list of stored News. Each row is a vp_item view with only
 * its title set. A tap builds the full set of extras for NewsDetailsActivity from that News and
 * the current time. Rows are inflated from the parent's context, while the Intent is built with
 * the given context and started from the given activity.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.dao.News;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists the saved news a search found. The news were saved from VpChildFragment's rows, so a tap
 * opens NewsDetailsActivity as VpChildAdapter does (type "5").
 */
public class searchResultAdapter extends RecyclerView.Adapter {
    Context context;
    Activity activity;
    /**
     * This is the caller's list itself, read on every bind and count, so the caller has to notify
     * the adapter after changing it.
     */
    List<News> items;

    public searchResultAdapter(Context context, Activity activity, List<News> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView, not the inflater, adds the row to the parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder makes only this ViewHolder type.
        ViewHolder resultHolder = (ViewHolder) holder;
        resultHolder.titleView.setText(items.get(position).getTitle());
        resultHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pattern gives month and day, then 24-hour time with seconds. The formatter
                // is built on each tap, so sc_time is the moment of the tap, not of the search.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", items.get(position).getUrl());
                intent.putExtra("type", "5");
                intent.putExtra("title", items.get(position).getTitle());
                // The url extra is the fixed article prefix followed by the item's url, while
                // news_detail carries the url alone.
                intent.putExtra("url", "http://news.example/app/index/index/article?url=" + items.get(position).getUrl());
                intent.putExtra("sc_time", formatter.format(new Date(System.currentTimeMillis())));
                intent.putExtra("other", "");
                // Like "other", this is a fixed value, the same for every search result.
                intent.putExtra("state", "1");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null; an empty list shows no rows.
        return items.size();
    }

    /**
     * Holds only the title view of vp_item; other views in that layout stay as inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.vp_title);
        }
    }
}
