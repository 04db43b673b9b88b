/*
 * Shows one card per entry with a summary, a name, an original-article count, an avatar and a row
 * of repeated tj_xx images whose count comes from the entry. Holders are made by createHolder and
 * filled by bindHolder from the shared items list. The avatar loads through ImageLoader tied to
 * the given activity. Tapping a card opens MJZLDetailActivity with six of the entry's fields as
 * extras.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.MJZLDetailActivity;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoadOptions;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;

import java.util.List;

public class MjzlMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * context builds the image options and starts the detail activity, while activity is handed to
     * the avatar loader.
     */
    Context context;
    List<MJZLBean> items;
    Activity activity;

    public MjzlMainAdapter(Context context, List<MJZLBean> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    public MjzlViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjzl_main, parent, false);
        return new MjzlViewHolder(view);
    }

    public void bindHolder(MjzlViewHolder holder, final int position) {

        // A recycled holder still carries the previous row's tag images, so they are cleared
        // before new ones are added.
        holder.tagLayout.removeAllViews();

        holder.summaryView.setText(items.get(position).getJianjie());
        holder.nameView.setText(items.get(position).getXingming());
        holder.articleCountView.setText("原创文章："+items.get(position).getYcwzs());

        // A fresh ImageLoadOptions is built on every bind; the touxiang image goes to the loader
        // together with the avatar url.
        ImageLoadOptions options=new ImageLoadOptions(this.context);
        ImageLoader.loadWithActivity(activity,options,items.get(position).getTxlj(),holder.imageView, R.mipmap.touxiang);

        // The count arrives as a string, and Integer.parseInt throws NumberFormatException unless
        // it is a plain integer. Zero or a negative value adds no images.
        int tagNum=Integer.parseInt(items.get(position).getTjzs());

        // After the clear, the child count equals i on each pass, so the check always holds and
        // exactly tagNum images are added. For example, "3" gives children at indexes 0, 1 and 2.
        for (int i= 0; i < tagNum; i++) {
            if(holder.tagLayout.getChildCount()!=tagNum){
                ImageView imageView =new ImageView(this.context);
                imageView.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagLayout.addView(imageView, i);
            }
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from items when the card is tapped, using the position
                // captured at bind time.
                context.startActivity(new Intent(context, MJZLDetailActivity.class)
                        .putExtra("mj_id",items.get(position).getZhuanlanid())
                        .putExtra("mj_name",items.get(position).getXingming())
                        .putExtra("mj_img",items.get(position).getTxlj())
                        .putExtra("mj_wzs",items.get(position).getYcwzs())
                        .putExtra("mj_jj",items.get(position).getJianjie())
                        .putExtra("mj_tj",items.get(position).getTjzs()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MjzlViewHolder extends RecyclerView.ViewHolder {
        TextView summaryView;
        TextView nameView;
        TextView articleCountView;
        LinearLayout tagLayout;
        ImageView imageView;
        CardView cardView;

        public MjzlViewHolder(View itemView) {
            super(itemView);
            summaryView = itemView.findViewById(R.id.mjzl_title);
            nameView=itemView.findViewById(R.id.mjzl_name);
            articleCountView=itemView.findViewById(R.id.mjzl_time);
            tagLayout = itemView.findViewById(R.id.mjzl_tj);
            imageView =itemView.findViewById(R.id.mjzl_img) ;
            cardView=itemView.findViewById(R.id.mjzl_main_ll);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MjzlViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
