/*
 * Shows saved items in collection_item rows, opens an item in AdvOpenActivity when its row is
 * tapped, and deletes it on the server when its slide view is tapped. A delete tap stores the row
 * index in selectedPosition and sends request 10058 with this adapter as the EventSource callback.
 * On a successful reply, onSuccess removes that index from the list, tells RecyclerView, and
 * lowers the saved count in Preferences by one. selectedPosition is the only link between a
 * request and its reply, so a second delete tap before the first reply arrives replaces the index
 * that the first reply will remove.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.solsavan.hxg.thirtythree.bean.CollectionBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class CollectionAdapter extends RecyclerView.Adapter implements EventSource{

    private Context context;
    private LayoutInflater inflater;
    private List<CollectionBean> collections;
    /**
     * Written by the slide-view click and read by onSuccess; it holds the bound position of the
     * row being deleted.
     */
    private int selectedPosition;

    public CollectionAdapter(Context context,List<CollectionBean> collections) {
        this.context = context;
        this.collections = collections;
        // Built once from the constructor context and reused for every row.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.collection_item,parent,false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
        viewHolder.titleView.setText(collections.get(position).getTitle());
        viewHolder.timeView.setText(collections.get(position).getTime());
        // The extra text is shown only when other2 is neither null nor the literal string "null";
        // the GONE branch also hides text left over from a recycled row.
        if (collections.get(position).getOther2() != null && !"null".equals(collections.get(position).getOther2())){
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(collections.get(position).getOther2());
        }else {
            viewHolder.contentView.setVisibility(View.GONE);
        }
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "Content" carries the screen title, "adv_url" the item's URL, and "type" the
                // fixed value "5".
                Intent intent =new Intent(context, AdvOpenActivity.class);
                intent.putExtra("Content","详情");
                intent.putExtra("adv_url",collections.get(position).getUrl());
                intent.putExtra("type","5");
                context.startActivity(intent);
            }
        });

        viewHolder.slideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index must be stored before the request goes out, because the reply only
                // carries the request code, not the row.
                selectedPosition =position;
                deleteCollection(collections.get(position).getId());
            }
        });

    }

    /**
     * Builds the request parameters from the delete service name and the item id, then sends them
     * with request code 10058, which onSuccess matches.
     */
    private void deleteCollection(String id) {
        Map<String,String> params = ApiClient.serviceIdTypeParams("App.Comment_CollectCURD.Delete",id);
        HttpManager.getInstance().request(context, params, this, 10058, 1, 0);
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Only replies with code 10058 are handled, and a reply whose success flag is false
        // changes nothing.
        if (response.requestCode == 10058){
            if (response.success){
                // After one row is removed, every row below it shifts up, so those rows are
                // rebound to refresh their captured positions. For example, with 5 items and index
                // 1 deleted, the size becomes 4 and rows 1 to 3 are rebound. If the last row
                // (index 4) is deleted, the index equals the new size of 4 and no range is
                // rebound.
                collections.remove(selectedPosition);
                notifyItemRemoved(selectedPosition);
                if (selectedPosition != collections.size())
                    notifyItemRangeChanged(selectedPosition, collections.size()-selectedPosition);

                // Reads SCNUM with a default of 0 and writes it back one lower, so a missing key
                // becomes -1.
                int scNum = Preferences.getInstance().getInt(Preferences.PrefKey.SCNUM,0);
                Preferences.getInstance().putInt(Preferences.PrefKey.SCNUM, scNum - 1);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Shows the same toast for every failed request, whatever its code, and leaves the list
        // unchanged.
        ToastUtils.show("取消收藏失败，请检查网络后重试");
    }

    public class CollectionViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView slideView;
        FrameLayout frameLayout;
        public RelativeLayout rootLayout;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.collection_item_title);
            contentView = itemView.findViewById(R.id.collection_item_content);
            timeView = itemView.findViewById(R.id.collection_item_time);
            // The slide view is the delete button; frameLayout and rootLayout are separate views
            // from it, so a tap on the row opens the item rather than deleting it.
            slideView = itemView.findViewById(R.id.item_slide);
            frameLayout = itemView.findViewById(R.id.collection_item);
            rootLayout = itemView.findViewById(R.id.collection_rl);
        }
    }
}
