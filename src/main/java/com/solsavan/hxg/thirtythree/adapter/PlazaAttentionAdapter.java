/*
 * Shows GCLTBean entries as RecyclerView rows of user and time, each with a gzGz view that removes
 * its entry when clicked. A removal edits the held list in place, rewrites it to Preferences under
 * the GZLIST key, updates the RecyclerView and posts a RefreshBean on the default EventBus for
 * subscribers. setItems replaces the list and redraws all rows.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PlazaAttentionAdapter extends RecyclerView.Adapter {
    List<GCLTBean> items;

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

    public PlazaAttentionAdapter(List<GCLTBean> items) {
        this.items = items;
    }

    public void setItems(List<GCLTBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public MViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_attention, parent, false);
        return new MViewHolder(v);
    }

    public void bindHolder(MViewHolder holder, final int position) {
        holder.gzName.setText(items.get(position).getUser());
        holder.gzTime.setText(items.get(position).getTime());
        Log.e("aaa", "attention:" + items.get(position).getUser());
        holder.gzGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop the entry, store the remaining list and tell the plaza to refresh.
                items.remove(position);
                // The stored value is removed before the shortened list is put under the same
                // key's text, so the saved entry matches the list left after the removal.
                Preferences.getInstance().remove(Preferences.PrefKey.GZLIST);
                Preferences.getInstance().put(Preferences.PrefKey.GZLIST.getText(), items);
                notifyItemRemoved(position);
                // Example: with four entries, removing position 1 leaves three, so rows 1 to 2
                // rebind and pick up their new positions. Removing the last row, where position
                // equals the new size, needs no range update.
                if (position != items.size()) {
                    notifyItemRangeChanged(position, items.size() - position);
                }
                EventBus.getDefault().post(new RefreshBean("plaza_refresh"));
            }
        });
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gz_name)
        TextView gzName;
        @Bind(R.id.gz_time)
        TextView gzTime;
        @Bind(R.id.gz_gz)
        TextView gzGz;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
