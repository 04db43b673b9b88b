// A small stand-in for the BGAAdapter library's BGARecyclerViewAdapter, written from the app's calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of models, every row inflated from one item layout and
 * filled by the subclass's fillData.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    protected Context mContext;
    protected int mItemLayoutId;
    protected List<M> mData = new ArrayList<>();

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    /** Fills the row views found through helper with the model at position. */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BGARecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    /** Shows the given list (kept, not copied; null shows nothing) and redraws the rows. */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    /** Takes the given list (kept, not copied; null shows nothing); notifyDataChanged redraws. */
    public void setItems(List<M> items) {
        mData = items != null ? items : new ArrayList<M>();
    }

    /** Redraws all rows from the current list. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
