/*
 * Lists SilverZtDetailBean entries as rows with a rounded thumbnail, a title and a publish time,
 * and opens NewsDetailsActivity for the tapped entry. RecyclerView's create and bind calls go
 * through createHolder and bindHolder, setItems swaps the list, and formatTime turns the stored
 * publish value into date text. The constructor's Context inflates rows, loads images and starts
 * the activity.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.SilverZtDetailBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SilverZtDetailAdapter extends RecyclerView.Adapter {
    List<SilverZtDetailBean.ListBean> items;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ZtDetailViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before the data arrives and
        // filled later through setItems.
        return items == null ? 0 : items.size();
    }

    public SilverZtDetailAdapter(List<SilverZtDetailBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<SilverZtDetailBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public ZtDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's, so row styling follows
        // that Context's theme.
        View v = LayoutInflater.from(context).inflate(R.layout.comment_item, parent,false);
        return new ZtDetailViewHolder(v);
    }
    public void bindHolder(ZtDetailViewHolder holder,  final int position) {
        holder.commentItemTitle.setText(items.get(position).getTitle());
        // The publish value is turned into text and parsed as a long, so it must be a whole number
        // or parseLong throws NumberFormatException. formatTime then reads it as milliseconds.
        holder.commentItemTime.setText(formatTime(Long.parseLong(""+items.get(position).getPublished_at())));
        holder.commentItemFrom.setVisibility(View.GONE);
        ImageLoader.load(context,   new RoundedCornersTransform(context,4),items.get(position).getThumbnail_pic(), holder.commentItemImg, R.mipmap.touxiang);
        holder.commentLl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The tap time, formatted as month, day and clock time without the year, goes into
                // the sc_time extra.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                Intent newsIntent =new Intent(context, NewsDetailsActivity.class);
                // The entry id is sent as text, both as news_detail and appended to the url extra,
                // while type, other and state carry fixed values.
                newsIntent.putExtra("news_detail",""+items.get(position).getId());
                newsIntent.putExtra("type","15");
                newsIntent.putExtra("title",items.get(position).getTitle());
                newsIntent.putExtra("url","http://content.example/app/index/index/article?services=App.Mixed_App.Article&url="+items.get(position).getId());
                newsIntent.putExtra("sc_time",formatter.format(curDate));
                newsIntent.putExtra("other","");
                newsIntent.putExtra("state","1");
                context.startActivity(newsIntent);
            }
        });
    }
    private String formatTime(long millis){
        // Formats in the device's default time zone as year-month-day and 24-hour time with
        // seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(millis));
    }
    class ZtDetailViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.comment_item_img)
        ImageView commentItemImg;
        @Bind(R.id.comment_item_title)
        TextView commentItemTitle;
        @Bind(R.id.comment_item_content)
        TextView commentItemContent;
        @Bind(R.id.comment_item_time)
        TextView commentItemTime;
        @Bind(R.id.comment_item_from)
        TextView commentItemFrom;
        @Bind(R.id.comment_bottom)
        LinearLayout commentBottom;
        @Bind(R.id.comment_ll)
        RelativeLayout commentLl;

        public ZtDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
