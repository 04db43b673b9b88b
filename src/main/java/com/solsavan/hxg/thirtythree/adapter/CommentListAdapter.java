/*
 * Binds a list of comments. Each row shows author, time, content, reply and like counts, a delete
 * button on the signed-in user's own comments, and an optional follow button. Follow taps go to a
 * FollowListener the host supplies, and reply taps open PlActivity. Delete and like taps send
 * requests through HttpManager, with this adapter as the callback. Replies arrive in onSuccess,
 * which edits the comment list in place and refreshes the affected rows, and clickedPosition ties
 * each tap to its reply. Follow, reply and like taps open LoginActivity instead when the user is
 * not logged in.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.LoginActivity;
import com.solsavan.hxg.thirtythree.activity.PlActivity;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 评论列表适配器
 */
public class CommentListAdapter extends RecyclerView.Adapter
        implements EventSource {
    /**
     * Adapter for the comment list. It implements EventSource so that HttpManager reports delete,
     * like and unlike results to onSuccess and onFailure, told apart by request code.
     */
    private List<GCLTBean> comments;
    /**
     * Used to start activities, read colors and make HttpManager requests.
     */
    private Context context;
    /**
     * Set through setOnFollowListener. A follow tap calls it with no null check, so it must be set
     * whenever followedList is non-null.
     */
    private FollowListener listener;
    /**
     * Comments the user follows, matched against each row by getId equality. Null hides the follow
     * button.
     */
    private List<GCLTBean> followedList;
    /**
     * Row index of the last delete or like tap. A like or unlike request carries it as its mode,
     * which its reply hands back; a delete reply reads the field when it arrives, so a later tap
     * before then changes which row it removes.
     */
    private int clickedPosition;

    /**
     * Shows follow buttons from the start, since followedList is set here.
     */
    public CommentListAdapter(List<GCLTBean> comments, Context context, List<GCLTBean> followedList) {
        this.comments = comments;
        this.context = context;
        this.followedList = followedList;
    }

    /**
     * Replaces both lists and rebinds every row. A null followedList hides the follow button on
     * rows bound afterwards; a non-null one shows it again.
     */
    public void updateLists(List<GCLTBean> comments, List<GCLTBean> followedList) {
        this.comments = comments;
        this.followedList = followedList;
        notifyDataSetChanged();
    }

    /**
     * Leaves followedList null, so rows show no follow button until updateLists passes a list.
     */
    public CommentListAdapter(List<GCLTBean> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    /**
     * Takes the comment at position out of the list; the rows below are rebound, as after a
     * delete, so their click listeners hold their new positions.
     */
    public void removeItem(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size() - position);
    }

    public void setOnFollowListener(FollowListener listener) {
        this.listener = listener;
    }

    public CommentViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gclt_item, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Every bind sets both branches of each visible choice, because holders are reused and would
     * otherwise keep the previous row's state. The listeners hold position as final, so taps act
     * on the index this row had when it was bound.
     */
    public void bindItem(final CommentViewHolder holder, final int position) {
        holder.nameView.setText(comments.get(position).getUser());
        holder.timeView.setText(comments.get(position).getTime());
        // Delete shows only when the comment's user id equals the USERID stored in Preferences.
        if (TextUtils.equals(comments.get(position).getUser_id(), Preferences.getInstance().getString(Preferences.PrefKey.USERID, ""))) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        holder.contentView.setText(comments.get(position).getContent());
        holder.replyCountView.setText(comments.get(position).getReply_num());
        if (this.followedList != null) {
            holder.followLayout.setVisibility(View.VISIBLE);
            // For followed ids [a, b], a comment with id b matches at i=1 and shows 已关注. A comment
            // with id c reaches the last index with no match and is reset to 关注.
            for (int i=0;i<this.followedList.size();i++){
                if(this.followedList.get(i).getId().equals(comments.get(position).getId())){
                    holder.followLayout.setSelected(true);
                    holder.followText.setText("已关注");
                    break;
                }
                else if(i==this.followedList.size()-1){
                    holder.followLayout.setSelected(false);
                    holder.followText.setText("关注");
                }
            }
            // An empty list skips the loop entirely, so this branch resets the button to the
            // unfollowed state.
            if (this.followedList.size()==0){
                holder.followLayout.setSelected(false);
                holder.followText.setText("关注");
            }
        }else {
            holder.followLayout.setVisibility(View.GONE);
        }
        // Only Islaud "0" counts as not liked. Any other value, null included, shows the liked
        // state and color.
        if ("0".equals(comments.get(position).getIslaud())){
            holder.likeLayout.setSelected(false);
            holder.likeCountView.setTextColor(context.getResources().getColor(R.color.news_gs));
        }else {
            holder.likeLayout.setSelected(true);
            holder.likeCountView.setTextColor(context.getResources().getColor(R.color.more_bg));
        }
        holder.likeCountView.setText(comments.get(position).getLaud());

        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", Preferences.getInstance().getString(Preferences.PrefKey.LOGINSTATE, "") + "--" + NetworkUtils.isLoggedIn());
                if (NetworkUtils.isLoggedIn()) {
                    // The current label picks the direction. Text 关注 asks the listener to follow
                    // with 1, and anything else asks it to unfollow with 0.
                    if (holder.followText.getText().equals("关注")) {
                        // 关注
                        listener.onFollowChanged(position, 1);
                    } else {
                        // 取消关注
                        listener.onFollowChanged(position, 0);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        // Unlike the other taps, delete does not check login. It records the row before sending,
        // so onSuccess knows which comment to remove.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedPosition = position;
                deleteComment(comments.get(position).getId());
            }
        });
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isLoggedIn()) {
                    // Passes the comment's user, time, content and id to the reply screen as the
                    // pl_* extras.
                    context.startActivity(new Intent(context, PlActivity.class).putExtra("pl_user", comments.get(position).getUser()).putExtra("pl_time", comments.get(position).getTime()).putExtra("pl_content", comments.get(position).getContent()).putExtra("pl_id", comments.get(position).getId()));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isLoggedIn()) {
                    clickedPosition = position;
                    // Islaud "0" sends a like request and anything else sends an unlike. The two
                    // requests differ only in request code, which decides how onSuccess
                    // updates the row.
                    if ("0".equals(comments.get(position).getIslaud())) {
                        likeComment(comments.get(position).getId());
                    } else {
                        unlikeComment(comments.get(position).getId());
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, which onSuccess and removeItem shrink before they notify.
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once. lt_pl holds the reply count and lt_dz_num holds the like
     * count.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView deleteView;
        TextView contentView;
        TextView likeLabel;
        TextView replyCountView;
        TextView likeCountView;
        TextView followText;
        LinearLayout likeLayout;
        LinearLayout followLayout;
        LinearLayout replyLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.lt_name);
            timeView = itemView.findViewById(R.id.lt_time);
            deleteView = itemView.findViewById(R.id.lt_delete);
            contentView = itemView.findViewById(R.id.lt_content);
            likeLabel = itemView.findViewById(R.id.lt_dz);
            replyCountView = itemView.findViewById(R.id.lt_pl);
            likeCountView = itemView.findViewById(R.id.lt_dz_num);
            likeLayout = itemView.findViewById(R.id.lt_dz_ll);
            followText = itemView.findViewById(R.id.lt_gz_tv);
            replyLayout = itemView.findViewById(R.id.lt_pl_ll);
            followLayout = itemView.findViewById(R.id.lt_gz_ll);
        }
    }

    private void deleteComment(String id) {
        // Request code 10054 marks a delete reply in onSuccess and onFailure.
        Map<String, String> map = ApiClient.serviceIdTypeParams ("App.Comment_CURD.Delete", id );
        HttpManager.getInstance ().request (context,  map, this, 10054, 1, 0);
    }

    private void likeComment(String id) {
        // Like and unlike build their params with commentIdTypeParams, while delete uses
        // serviceIdTypeParams.
        Map<String, String> map = ApiClient.commentIdTypeParams ("App.Comment_CURD.New_laud", id );
        HttpManager.getInstance ().request (context,  map, this, 10060, 1, clickedPosition);
    }

    private void unlikeComment(String id) {
        Map<String, String> map = ApiClient.commentIdTypeParams ("App.Comment_CURD.New_laud", id );
        HttpManager.getInstance ().request (context,  map, this, 10061, 1, clickedPosition);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Routes by request code: 10054 is delete, 10060 is like and 10061 is unlike. An
        // unsuccessful response changes nothing.
        if (response.requestCode == 10054) {
            if (response.success) {
                comments.remove (clickedPosition);
                notifyItemRemoved (clickedPosition);
                // With 5 comments and clickedPosition 2, the list drops to 4 and rows 2 and 3 are
                // rebound so their listeners hold their new positions. Deleting the last row
                // leaves nothing below it, so this step is skipped.
                if(clickedPosition != comments.size ()){
                    notifyItemRangeChanged(clickedPosition, comments.size () - clickedPosition);
                }
                // Lowers the FBNUM count in Preferences by one per successful delete. It reads as
                // 0 when unset.
                int fabunum = Preferences.getInstance ().getInt ( Preferences.PrefKey.FBNUM,0);
                Preferences.getInstance ().putInt ( Preferences.PrefKey.FBNUM, fabunum - 1);
            }
        } else if (response.requestCode == 10060) {
            if (response.success) {
                // Laud must parse as an integer. A like turns "7" into "8" and sets Islaud to "1".
                // notifyItemChanged then rebinds the row, so the selected state and color follow.
                int laud= Integer.parseInt(comments.get (response.mode).getLaud ());
                comments.get (response.mode).setIslaud ("1");
                comments.get (response.mode).setLaud ( laud+1+"");
                notifyItemChanged (response.mode);
            }
        } else if (response.requestCode == 10061){
            if(response.success){
                // Mirrors the like branch: "8" becomes "7" and Islaud goes back to "0".
                int laud= Integer.parseInt(comments.get (response.mode).getLaud ());
                comments.get (response.mode).setIslaud ("0");
                comments.get (response.mode).setLaud ( laud-1+"");
                notifyItemChanged (response.mode);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Only a failed delete shows a toast. A failed like or unlike leaves the row as it was.
        if (response.requestCode == 10054){
            ToastUtils.show("删除失败，请检查网络后重试");
        }
    }

    /**
     * Implemented by the host. followState is 1 to follow and 0 to unfollow the comment at
     * position. The adapter never changes followedList itself, so the button changes only when
     * rows are rebound with a changed list, for example through updateLists.
     */
    public interface FollowListener {
        void onFollowChanged(int position, int followState);
    }
}
