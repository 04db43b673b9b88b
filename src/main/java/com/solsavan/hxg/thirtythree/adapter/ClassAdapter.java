/*
 * Binds a list of HomeBean.Bottom entries to class_item rows in a RecyclerView and opens
 * NewsDetailsActivity when a row is tapped. onCreateViewHolder inflates each row, and
 * ClassViewHolder looks up its four views once per row. onBindViewHolder then fills those views
 * from the entry at the given position and sets the row's click listener. The adapter keeps the
 * list it was given, so getItemCount and every listener read that same list object as it stands
 * when they run.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter{

    /**
     * Passed to ImageLoader.load with every image request made in onBindViewHolder.
     */
    Fragment fragment;
    Context context;
    String type;
    List<HomeBean.Bottom> bottomList;

    public ClassAdapter(Context context, Fragment fragment,String type,List<HomeBean.Bottom> bottomList){
        this.context =context;
        this.fragment =fragment;
        this.type =type;
        this.bottomList =bottomList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with the parent so the row root gets layout params from the RecyclerView, but
        // not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.class_item,viewGroup,false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ClassViewHolder myViewHolder =(ClassViewHolder) holder;
        myViewHolder.titleView.setText(bottomList.get(position).getTitle());
        myViewHolder.timeView.setText(bottomList.get(position).getTime());
        // A new RoundedCornersTransform with radius argument 5 is built on each bind, and the
        // bg_default mipmap id is passed as the last argument of the load.
        ImageLoader.load(fragment,new RoundedCornersTransform(context,5),bottomList.get(position).getImg(),myViewHolder.imageView,R.mipmap.bg_default);

        // The listener captures the position given at bind time, so the list must not change under
        // a bound row without a rebind, or a tap reads another entry.
        myViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The timestamp is taken at tap time, not at bind time, and carries month, day and
                // time of day but no year; it is sent as "sc_time".
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());

                // The raw item URL goes in "news_detail", while "url" is a fixed article address
                // with the raw URL appended as is; "type" is "2" here, where the other adapters
                // send "5" or "1".
                Intent intent =new Intent(context,NewsDetailsActivity.class);
                intent.putExtra("news_detail",bottomList.get(position).getUrl());
                intent.putExtra("type","2");
                intent.putExtra("title",bottomList.get(position).getTitle());
                intent.putExtra("url","http://news.example/app/index/index/article?url="+bottomList.get(position).getUrl());
                intent.putExtra("sc_time",formatter.format(curDate));
                intent.putExtra("other","");
                intent.putExtra("state","1");
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // bottomList must be non-null; an empty list shows no rows.
        return bottomList.size();
    }

    class ClassViewHolder extends RecyclerView.ViewHolder{

        TextView titleView,timeView;
        LinearLayout itemLayout;
        ImageView imageView;
        public ClassViewHolder(View itemView) {
            super(itemView);

            titleView =itemView.findViewById(R.id.class_item_title);
            timeView =itemView.findViewById(R.id.class_item_time);
            itemLayout =itemView.findViewById(R.id.class_item_ll);
            imageView =itemView.findViewById(R.id.class_item_img);

        }
    }
}
