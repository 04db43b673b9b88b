/*
 * Shows gold class groups as RecyclerView rows, each with a title, a colored line and a flow of
 * clickable tags, one tag per entry in the group's item list. bindHolder rebuilds the tags and
 * addTagView styles each one, while setTagClickListener makes each tag open
 * GoldClassDetailActivity with that entry's name and channel. The constructor's Context builds the
 * tag views and starts the activity.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.View.FlowGroupView;
import com.solsavan.hxg.thirtythree.activity.GoldClassDetailActivity;
import com.solsavan.hxg.thirtythree.bean.GoldClassItem1;

import java.util.List;

public class GoldClassItem1Adapter extends RecyclerView.Adapter {
    List<GoldClassItem1> items;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is kept as given, not copied, so later changes to it appear only after the caller
     * notifies the adapter. It must be non-null because getItemCount calls size() on it.
     */
    public GoldClassItem1Adapter(List<GoldClassItem1> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public MViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goldclass_recycler_item, parent, false);
        return new MViewHolder(v);
    }

    public void bindHolder(MViewHolder holder, final int position) {
        holder.itemTitle.setText(items.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException when the group's color text is not in a
        // form it accepts, such as "#RRGGBB", and nothing here catches it.
        holder.lineColor.setBackgroundColor(Color.parseColor(items.get(position).getColor()));
        // Recycled holders still carry the tags of their previous item.
        holder.find2Tb.removeAllViews();
        // Example: a group with three entries yields three tags in list order, and an empty entry
        // list leaves the flow group empty.
        for (int i = 0; i < items.get(position).getItem().size(); i++) {
            String name = items.get(position).getItem().get(i).getName();
            String channel = items.get(position).getItem().get(i).getChannel();
            // The entry's name serves both as the tag text and as the title extra sent on click.
            addTagView(name, channel, holder.find2Tb, items.get(position).getItem().get(i).getName());
        }
    }

    /**
     * Adds a clickable tag for one item to the flow group.
     */
    private void addTagView(String tagText, String channel, FlowGroupView tagGroup, String title) {
        TextView tagView = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, so their size on screen changes with display
        // density.
        params.setMargins(10, 5, 5, 5);
        tagView.setPadding(20, 7, 20, 7);
        tagView.setLayoutParams(params);
        tagView.setBackgroundResource(R.drawable.find2_middle_tvbg);
        tagView.setText(tagText);
        tagView.setTextColor(context.getResources().getColor(R.color.color_c0));
        setTagClickListener(tagView, channel, title);
        tagGroup.addView(tagView);
    }

    /**
     * item监听
     */
    private void setTagClickListener(TextView tagView, final String channel, final String title) {
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries the tag's title as gold_title and its channel as
                // gold_channel. Each listener holds the values it was created with, so a tag keeps
                // its own title and channel.
                context.startActivity(new Intent(context, GoldClassDetailActivity.class).putExtra("gold_title", title).putExtra("gold_channel", channel));
            }
        });
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.line_color)
        TextView lineColor;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.find2_tb)
        FlowGroupView find2Tb;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
