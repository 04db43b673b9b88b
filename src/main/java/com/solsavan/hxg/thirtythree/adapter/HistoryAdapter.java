/*
 * Lists past search terms as RecyclerView rows, and tapping a row opens SearchResultActivity with
 * that term as the searchTitle extra. The list and Context come from the constructor, setHistories
 * swaps in a new list and redraws every row, and RecyclerView's create and bind calls reach
 * createHolder and bindHolder.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.SearchResultActivity;
import com.solsavan.hxg.thirtythree.bean.dao.History;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    List<History> histories;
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
        return histories.size();
    }

    public HistoryAdapter(List<History> histories, Context context) {
        this.histories = histories;
        this.context = context;
    }

    public void setHistories(List<History> histories) {
        this.histories = histories;
        // notifyDataSetChanged is needed because the whole list is replaced and RecyclerView
        // cannot tell which rows changed. Without it the rows are not redrawn for the new list.
        notifyDataSetChanged();
    }

    public MViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new MViewHolder(v);
    }

    public void bindHolder(MViewHolder holder, final int position) {
        holder.historyItem.setText(histories.get(position).getSearchName());
        holder.historyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The term is read from histories when the row is tapped, at the position the row
                // had when it was bound.
                context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("searchTitle", histories.get(position).getSearchName()));
            }
        });
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.history_item)
        TextView historyItem;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
