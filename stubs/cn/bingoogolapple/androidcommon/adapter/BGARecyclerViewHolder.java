// A small stand-in for the BGAAdapter library's BGARecyclerViewHolder, written from the app's calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The RecyclerView holder of a BGARecyclerViewAdapter row, carrying the row's view helper.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    private final BGAViewHolderHelper viewHolderHelper;

    public BGARecyclerViewHolder(View itemView) {
        super(itemView);
        viewHolderHelper = new BGAViewHolderHelper(itemView);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return viewHolderHelper;
    }
}
