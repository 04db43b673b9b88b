/*
 * Shows a paged comment list from the server in a RecyclerView inside a SmartRefreshLayout. The
 * first load, pull-to-refresh and the retry button fetch a page that replaces the list. Load-more
 * raises page and fetches a page to append. The replies arrive in onSuccess or onFailure, which
 * also switch the progress and failure panels. The adapter shares items and an attention list read
 * from Preferences, and its follow callback rewrites that stored list and posts an
 * attention_refresh event.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.FeedBackActivity;
import com.solsavan.hxg.thirtythree.activity.LoginActivity;
import com.solsavan.hxg.thirtythree.adapter.CommentListAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论列表
 */

public class RankingFragment extends BaseFragment implements View.OnClickListener,EventSource {
    Context context;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.find_recycler)
    RecyclerView findRecycler;
    LinearLayoutManager layoutManager;
    CommentListAdapter adapter;
    /**
     * Followed entries stored in Preferences under GZLIST. loadAttentionList replaces the object,
     * so the adapter sees the new list only after the next updateLists.
     */
    List<GCLTBean> attentionList;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    /**
     * One-based page number sent with each request. Load-more raises it before requesting, and
     * onSuccess or onFailure lower it again when nothing was added.
     */
    int page = 1;
    /**
     * The same list object is handed to CommentListAdapter in initViews and refilled in onSuccess.
     */
    List<GCLTBean> items = new ArrayList<>();
    @Bind(R.id.find_refresh)
    SmartRefreshLayout find_refresh;

    @Override
    protected void lazyLoad() {
        // Shown before the first request; onSuccess and onFailure hide it again.
        allProgressLl.setVisibility(View.VISIBLE);
        // Mode 0 is handled in onSuccess as a refresh that replaces items; mode 1 appends.
        loadPage(0);
        EventBus.getDefault().register(this);

    }

    /**
     * 从SP中获取关注列表
     */
    private void loadAttentionList() {
        attentionList = Preferences.getInstance().getList(Preferences.PrefKey.GZLIST.getText(), GCLTBean.class);
        // A missing stored list becomes an empty one, so later size() and add() calls need no null
        // check.
        if (attentionList == null) {
            attentionList = new ArrayList<>();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gcpl, null);
        ButterKnife.bind(this, root);
        context = getActivity();
        // Must run before initViews, which passes attentionList to the adapter.
        loadAttentionList();
        initViews();
        return root;
    }


    /**
     * 刷新评论列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean event) {
        // page is reset because this refresh replaces the list from page one. The attention list
        // is re-read so follow state matches what other screens saved.
        if (event.getSource().equals("RefreshClass") || event.getSource().equals("plaza_refresh")) {
            page = 1;
            allProgressLl.setVisibility(View.VISIBLE);
            loadAttentionList();
            loadPage(0);
        }
    }

    private void initViews() {
        adapter = new CommentListAdapter(items, context, attentionList);
        layoutManager = new LinearLayoutManager(context);
        findRecycler.setLayoutManager(layoutManager);
        findRecycler.setAdapter(adapter);
        findRecycler.setItemAnimator(null);//取消默认动画，防止闪屏
        adapter.setOnFollowListener(new CommentListAdapter.FollowListener() {
            @Override
            public void onFollowChanged(int position, int result) {
                // result 1 appends the item to attentionList and saves it. Any other value removes
                // the entry with the same id and saves again. If no id matches, nothing is saved
                // and the row stays.
                if (result != 1) {
                    for (int i = 0; i < attentionList.size(); i++) {
                        if (attentionList.get(i).getId().equals(items.get(position).getId())) {
                            attentionList.remove(i);//从关注列表中去掉
                            Preferences.getInstance().remove(Preferences.PrefKey.GZLIST);
                            Preferences.getInstance().put(Preferences.PrefKey.GZLIST.getText(), attentionList);
                            adapter.removeItem(position);
                            break;
                        }
                    }
                } else {
                    // Read from items before adapter.removeItem so position still points at the
                    // tapped row.
                    attentionList.add(items.get(position));//添加到关注列表
                    Preferences.getInstance().put(Preferences.PrefKey.GZLIST.getText(), attentionList);
                    adapter.removeItem(position);
                }
                // Posted in both branches so subscribers to "attention_refresh" can reload.
                EventBus.getDefault().post(new RefreshBean("attention_refresh"));
            }
        });

        find_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 下拉刷新从第一页重新加载
                page = 1;
                loadPage(0);
            }

        });
        find_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 2 becomes 3 before the request. An empty or failed reply sets it
                // back to 2.
                page++;
                loadPage(1);
            }
        });
    }


    private void loadPage(int type) {
        // Request code 10052 is what onSuccess matches; ProfileFragment uses the same code for its
        // comment count.
        Map<String, String> map = ApiClient.userTypePageParams("App.Comment_CURD.Get_list", AppConfig.appCode, page);
        HttpManager.getInstance().request(context, map, this, 10052, 1, type);
    }

    @OnClick({R.id.all_load_fail, R.id.lt_fb})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_load_fail:
                allLoadFailRl.setVisibility(View.GONE);
                allProgressLl.setVisibility(View.VISIBLE);
                // Retries in mode 0 with the current page value, so a success replaces the whole
                // list.
                loadPage(0);
                break;
            case R.id.lt_fb:
                // Logged-out users are sent to LoginActivity. ProfileFragment opens the same
                // feedback screen with type "1".
                if (NetworkUtils.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class).putExtra("type", "2"));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }

    }

    @Override
    public void onSuccess(ApiResponse result) {
        allProgressLl.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.GONE);
        hideLoading();
        // The progress and failure panels are hidden first; null data is then handled as a
        // failure.
        if (result.requestCode == 10052 && result.data != null) {
            if (result.mode == 0) {//下拉刷新
                List<GCLTBean> lists = ((List<GCLTBean>) result.data);
                // clear followed by addAll keeps the same list object the adapter was built with.
                items.clear();
                items.addAll(lists);
                adapter.updateLists(items, attentionList);
                find_refresh.finishRefresh();
            } else if (result.mode == 1) {//加载更多
                List<GCLTBean> lists = ((List<GCLTBean>) result.data);
                // An empty page means nothing is left. page is rolled back so the next load-more
                // asks for the same page again.
                if (lists.size() == 0) {
                    page--;
                    ToastUtils.show("已全部加载");
                } else {
                    items.addAll(lists);
                    adapter.updateLists(items,attentionList);
                }
                // Called whether or not anything was added, so the footer stops in both cases.
                find_refresh.finishLoadMore();
            }
        } else if (result.requestCode == 10052) {
            // Routes a null reply to the failure path, which reads result.mode to decide what to
            // reset.
            onFailure(result);
        }
    }

    @Override
    public void onFailure(ApiResponse result) {
        allProgressLl.setVisibility(View.GONE);
        // A mode 0 failure shows the full failure panel with its retry button. A load-more failure
        // keeps the current list and only shows a toast.
        if (result.mode == 0) {//下拉刷新
            find_refresh.finishRefresh();
            allLoadFailRl.setVisibility(View.VISIBLE);
        } else {//加载更多
            // Undoes the increment from onLoadMore so the next load-more requests the same page.
            page--;
            find_refresh.finishLoadMore();
            ToastUtils.show("加载失败，请稍后重试!");
            allLoadFailRl.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

}
