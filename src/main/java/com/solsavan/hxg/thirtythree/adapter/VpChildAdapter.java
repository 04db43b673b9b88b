/*
 * Lists VpChildBean titles in vp_item rows and opens NewsDetailsActivity when a row is tapped.
 * ViewHolder gets its two views through ButterKnife, and onBindViewHolder sets the title and the
 * click listener. The listener sends the item's raw URL, its title, a fixed article address with
 * the URL appended, the tap time and "type" set to "5".
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.VpChildBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VpChildAdapter extends  RecyclerView.Adapter{

    Fragment fragment;
    List<VpChildBean> items;
    Context context;
    public VpChildAdapter(Context context, Fragment fragment, List<VpChildBean> items){
        this.context =context ;
        this.fragment =fragment;
        this.items =items;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent for its layout params, and not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vpHolder =(ViewHolder) holder;
        vpHolder.vp_title.setText(items.get(position).getTitle());
        // The listener captures the bound position, so items must not change under a bound row
        // without a rebind.
        vpHolder.vpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The time is taken when the row is tapped, with month, day and time of day but no
                // year.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());

                Intent intent =new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail",items.get(position).getUrl());
                intent.putExtra("type","5");
                intent.putExtra("title",items.get(position).getTitle());
                intent.putExtra("url","http://news.example/app/index/index/article?url="+items.get(position).getUrl());
                intent.putExtra("sc_time",formatter.format(curDate));
                intent.putExtra("other","");
                intent.putExtra("state","1");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // items must be non-null; ZtDetailAdapter checks for null here, and this adapter does not.
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.vp_title)
        TextView vp_title;
        @Bind(R.id.vp_item)
        LinearLayout vpItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills vp_title and vpItem through VpChildAdapter$ViewHolder$$ViewBinder before any
            // bind reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
