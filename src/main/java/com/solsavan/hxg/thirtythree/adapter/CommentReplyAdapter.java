/*
 * Shows a list of replies (user, text, time) and lets the signed-in user delete their own. Rows
 * are built by createHolder and filled by bindHolder through the RecyclerView callbacks. A delete
 * click records the row in selectedPosition and sends a delete request, with this adapter as the
 * EventSource callback. onSuccess then removes that row from the shared items list and notifies
 * the view, so selectedPosition must still point at the clicked row when the response arrives.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class CommentReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EventSource {

    /**
     * Index of the row whose delete is in flight. Only the latest click is kept, and onSuccess
     * reads it.
     */
    private int selectedPosition;
    /**
     * The list is held, not copied; onSuccess removes from it directly, so the caller's list loses
     * the row too.
     */
    private List<GCLTBean> items;
    private Context context;

    public CommentReplyAdapter(List<GCLTBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public CommentReplyViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against the list without attaching, so the layout_ attributes on the pl_item
        // root apply to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_item, parent, false);
        return new CommentReplyViewHolder(view);
    }

    public void bindHolder(CommentReplyViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getUser());
        holder.contentView.setText(items.get(position).getContent());
        holder.timeView.setText(items.get(position).getTime());
        // Both branches set visibility because recycled holders keep the last row's state. The
        // button shows only when the reply's user_id matches the stored USERID.
        if (TextUtils.equals(items.get(position).getUser_id(),
                Preferences.getInstance().getString(Preferences.PrefKey.USERID, ""))) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. The range refresh in
                // onSuccess rebinds the later rows, so their captured index stays in step after a
                // removal.
                selectedPosition = position;
                deleteComment(items.get(position).getId(), items.get(position).getComment_id());
            }
        });
    }

    private void deleteComment(String id, String commentId) {
        // Sends the reply's comment_id and id with the Delete service name. The 10056 passed below
        // is the request code that onSuccess checks.
        Map<String, String> params = ApiClient.commentParams("App.Comment_ReplyCURD.Delete", commentId, id);
        HttpManager.getInstance().request(context, params, this, 10056, 1, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Other request codes, or an unsuccessful response, leave the list unchanged.
        if (response.requestCode == 10056 && response.success) {
            items.remove(selectedPosition);
            notifyItemRemoved(selectedPosition);
            // Rows after the removed one have shifted down by one. With 5 items and position 2
            // deleted, size becomes 4 and rows 2..3 are rebound. Deleting the last row (4 of 5)
            // makes the two values equal, so this step is skipped.
            if (selectedPosition != items.size()) {
                notifyItemRangeChanged(selectedPosition, items.size() - selectedPosition);
            }
        }

    }

    @Override
    public void onFailure(ApiResponse response) {
        // Shown for any failed request, whatever its requestCode.
        ToastUtils.show("删除失败，请检查网络后重试");
    }

    class CommentReplyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView deleteView;

        public CommentReplyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.pl_item_name);
            contentView = itemView.findViewById(R.id.pl_item_content);
            timeView = itemView.findViewById(R.id.pl_item_time);
            deleteView = itemView.findViewById(R.id.pl_item_delete);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentReplyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
