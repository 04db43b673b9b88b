/*
 * Shows one comment, taken from intent extras, with a paged list of its replies and a box to post
 * a new reply. Reply pages come from request 10055 with mode 0 for refresh or 1 for load-more, and
 * onSuccess and onFailure branch on the reply's mode to replace the list, append to it or step the
 * page back. The comments list is shared with the adapter and changed in place. A posted reply,
 * request 10057, clears the box and reloads from page 1.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.CommentReplyAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlActivity extends BaseActivity implements View.OnClickListener, EventSource {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.pl_title)
    TextView plTitle;
    @Bind(R.id.pl_content)
    TextView plContent;
    @Bind(R.id.pl_time)
    TextView plTime;
    @Bind(R.id.pl_recycler)
    RecyclerView plRecycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.main_pl_et)
    EditText mainPlEt;
    @Bind(R.id.main_pl_submit)
    TextView mainPlSubmit;
    @Bind(R.id.pl_refresh)
    SmartRefreshLayout plRefresh;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;

    /**
     * Filled in initView; commentId keys both requests, the other three only fill the header
     * views.
     */
    String commentId;
    String user;
    String time;
    String content;

    /**
     * Reply page, starting at 1. Refresh and a posted reply reset it, load-more raises it, and a
     * failed or empty load-more lowers it again.
     */
    private int page = 1;

    Context context;
    LinearLayoutManager layoutManager;
    CommentReplyAdapter adapter;
    /**
     * The adapter's backing list: it is filled in place and never replaced, so
     * notifyDataSetChanged shows each change.
     */
    List<GCLTBean> comments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_pl);
        ButterKnife.bind(this);
        context = this;
        initView();
        // initView must run first, since it sets commentId, which loadComments sends.
        loadComments(0);
    }

    private void initView() {
        allProgressLl.setVisibility(View.VISIBLE);
        titleName.setText("\u8bc4\u8bba\u8be6\u60c5");
        if (getIntent() != null) {
            commentId = getIntent().getStringExtra("pl_id");
            user = getIntent().getStringExtra("pl_user");
            time = getIntent().getStringExtra("pl_time");
            content = getIntent().getStringExtra("pl_content");
        }
        plTitle.setText(user);
        plTime.setText(time);
        plContent.setText(content);

        adapter = new CommentReplyAdapter(comments, context);
        layoutManager = new LinearLayoutManager(context);
        plRecycler.setLayoutManager(layoutManager);
        plRecycler.setAdapter(adapter);
        plRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1 and loads in mode 0, which replaces the
                // list.
                page = 1;
                loadComments(0);
            }
        });
        plRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshlayout) {
                // Raised before the request so loadComments sends the next page, e.g. from 1 to 2.
                page++;
                loadComments(1);
            }
        });
    }

    /**
     * 评论列表
     *
     * @param mode 0 刷新，1 加载更多
     */
    private void loadComments(int mode) {
        // Sends the current page field, so callers set page first; mode goes along as the last
        // argument to HttpManager.
        Map<String, String> params = ApiClient.commentPageParams("App.Comment_ReplyCURD.Get_list", commentId, page);
        HttpManager.getInstance().request(context, params, this, 10055, 1, mode);
    }

    /**
     * 提交回复
     *
     * @param content 回复内容
     */
    private void submitReply(String content) {
        Map<String, String> params = ApiClient.commentIdParams("App.Comment_ReplyCURD.Add", commentId, content);
        HttpManager.getInstance().request(context, params, this, 10057, 1, 0);

    }


    @OnClick({R.id.title_back, R.id.main_pl_submit, R.id.all_load_fail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry after a failed first load shows the progress view again and reloads in
                // mode 0.
                allProgressLl.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadComments(0);
                break;
            case R.id.main_pl_submit:
                if (NetworkUtils.isLoggedIn()) {
                    // Input is trimmed before both the empty check and the send, so a
                    // whitespace-only reply shows a toast and sends nothing.
                    if (mainPlEt.getText().toString().trim().length() == 0) {
                        showToast("\u8bf7\u8f93\u5165\u60a8\u8981\u56de\u590d\u7684\u5185\u5bb9\uff01");
                    } else {
                        showLoading(this.context);
                        submitReply(mainPlEt.getText().toString().trim());
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Both loading views are hidden on any reply before branching.
        hideLoading();
        allProgressLl.setVisibility(View.GONE);
        if (response.requestCode == 10055) {
            if (response.success) {
                if (response.mode == 0) {
                    List<GCLTBean> replies = (List<GCLTBean>) response.data;
                    // An empty first page turns the fail layout into a plain message; making it
                    // unclickable keeps taps from reaching the retry in onClick.
                    if (replies.size() == 0) {
                        allLoadFailRl.setVisibility(View.VISIBLE);
                        all_load_fail.setText("\u6682\u65e0\u8bc4\u8bba\uff0c\u5feb\u6765\u62a2\u5360\u6c99\u53d1\u5427~~");
                        all_load_fail.setClickable(false);
                    } else {
                        allLoadFailRl.setVisibility(View.GONE);
                        // Clear then addAll keeps the same list object the adapter holds.
                        comments.clear();
                        comments.addAll(replies);
                        adapter.notifyDataSetChanged();
                    }
                    plRefresh.finishRefresh();
                } else if (response.mode == 1) {
                    List<GCLTBean> replies = (List<GCLTBean>) response.data;
                    // An empty later page steps the page back and shows a toast, and the list keeps
                    // what it has.
                    if (replies.size() == 0) {
                        page--;
                        ToastUtils.show("\u6682\u65e0\u66f4\u591a\u8bc4\u8bba");
                    } else {
                        comments.addAll(replies);
                        adapter.notifyDataSetChanged();
                    }
                    plRefresh.finishLoadMore();
                }
            } else {
                // A refusal is handled as a failure.
                onFailure(response);
            }
        } else if (response.requestCode == 10057) {
            if (response.success) {
                hideKeyboard();
                showLoading(this.context);
                showToast("\u56de\u590d\u6210\u529f\uff01");
                mainPlEt.setHint("\u56de\u590d\u5185\u5bb9...");
                mainPlEt.setText("");
                // After a posted reply the list reloads from page 1 in mode 0, so the new reply
                // shows without a manual refresh.
                page = 1;
                loadComments(0);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Only the reply list has recovery paths; a failure of any other code, such as the post,
        // just shows a toast.
        if (response.requestCode == 10055) {
            if (response.mode == 0) {
                allProgressLl.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.VISIBLE);
                // Given the retry text and made clickable so the fail layout works as a retry
                // button, undoing the empty-list case.
                all_load_fail.setText(R.string.load_fail_retry);
                all_load_fail.setClickable(true);
                plRefresh.finishRefresh();
            } else {
                // A failed later page ends the load-more spinner and steps the page back, e.g.
                // from 3 to 2, so the next load-more asks for 3 again.
                plRefresh.finishLoadMore();
                page--;
                ToastUtils.show("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5");
            }

        } else {
            ToastUtils.show("\u56de\u590d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5");
        }
    }
}
