/*
 * Shows a list of column entries, each row with an avatar, the Xingming name, a summary, an
 * article count and a row of star icons, and opens MJZLDetailActivity with the row's fields when
 * the row is tapped. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * inflateHolder and bindItem. ColumnViewHolder looks up a row's views once per inflation. The list
 * passed in is read directly on every count, bind and tap, and the fragment is only handed to
 * ImageLoader.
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
import com.solsavan.hxg.thirtythree.activity.MJZLDetailActivity;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;

import java.util.List;

/**
 * 专栏列表适配器
 */
public class ColumnListAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed, not copied. getItemCount, bindItem and the click listeners all read it
     * directly.
     */
    List<MJZLBean> items;
    Context context;
    Fragment fragment;

    public ColumnListAdapter(Context context, List<MJZLBean> items, Fragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    public ColumnViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjzt_item, parent, false);
        return new ColumnViewHolder(view);
    }

    public void bindItem(ColumnViewHolder holder, final int position) {
        // Holders are reused, so this clears the stars left by the row this holder showed before.
        // The loop below then starts from zero children.
        holder.tagLayout.removeAllViews();
        holder.summaryView.setText("简介:"+items.get(position).getJianjie());
        holder.nameView.setText(items.get(position).getXingming());
        holder.articleCountView.setText("原创文章："+items.get(position).getYcwzs());
        // Loads the Txlj avatar with rounded corners, passing bg_default as the default image.
        ImageLoader.load(fragment, new RoundedCornersTransform(context), items.get(position).getTxlj(), holder.imageView,R.mipmap.bg_default);

        // 按推荐指数添加星标
        int count = Integer.parseInt(items.get(position).getTjzs());
        // Tjzs must parse as an integer or NumberFormatException is thrown, and 0 or less adds no
        // stars. The layout was just cleared, so for count 3 the child count is 0, 1 and 2 on the
        // three passes. The guard never blocks, and exactly three stars are added.
        for (int i = 0; i < count; i++) {
            if (holder.tagLayout.getChildCount() != count) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.tj_xx);

                // Inserting at index i keeps the stars in loop order.
                holder.tagLayout.addView(imageView, i);
            }

        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds the position from this bind and reads the item at that index
                // when tapped. Zhuanlanid, Xingming, Txlj, Ycwzs, Jianjie and Tjzs go to the
                // detail screen as the mj_* extras.
                context.startActivity(new Intent(context,MJZLDetailActivity.class).
                        putExtra("mj_id", items.get(position).getZhuanlanid()).
                        putExtra("mj_name",items.get(position).getXingming()).
                        putExtra("mj_img",items.get(position).getTxlj()).
                        putExtra("mj_wzs",items.get(position).getYcwzs()).
                        putExtra("mj_jj",items.get(position).getJianjie()).
                        putExtra("mj_tj",items.get(position).getTjzs()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ColumnViewHolder extends RecyclerView.ViewHolder {
        TextView summaryView;
        TextView nameView;
        TextView articleCountView;
        LinearLayout tagLayout;
        ImageView imageView;
        LinearLayout itemLayout;

        /**
         * R.id.mjzl_title holds the summary and mjzl_time holds the article count, as bindItem
         * uses them.
         */
        public ColumnViewHolder(View itemView) {
            super(itemView);
            summaryView = itemView.findViewById(R.id.mjzl_title);
            nameView = itemView.findViewById(R.id.mjzl_name);
            articleCountView = itemView.findViewById(R.id.mjzl_time);
            tagLayout = itemView.findViewById(R.id.mjzl_tj);
            imageView = itemView.findViewById(R.id.mjzl_img);
            itemLayout = itemView.findViewById(R.id.mjzl_ll);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ColumnViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
