/*
 * Shows a page-numbered list of knowledge articles in the feed layout. The page counter starts at
 * 1. Refresh resets it and asks in mode 0 to replace the list, while load-more raises it and asks
 * in mode 1 to append. onFailure or an empty appended page lowers it again. onSuccess and
 * onFailure both close the running gesture and hide the loading dialog shown in onCreate.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.GuiJinShuAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.GuiJInShuBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JgJdActivity extends BaseActivity implements View.OnClickListener, EventSource {
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    private LinearLayoutManager layoutManager;
    private GuiJinShuAdapter adapter;
    /**
     * The page last requested, starting at 1; pageParams builds each request from it.
     */
    int page = 1;
    /**
     * Handed to the adapter once and changed in place afterwards.
     */
    private List<GuiJInShuBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        initView();
        loadData(0);
    }

    private void loadData(int mode) {
        Map<String, String> params = ApiClient.pageParams(page);
        // Request code 10038 is the value onSuccess checks in response.requestCode.
        HttpManager.getInstance().request(this, params, this, 10038, 2, mode);
    }

    private void initView() {
        title_name.setText("金银币知识");
        adapter = new GuiJinShuAdapter(live_recycle, this, this);
        adapter.setItems(items);
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: after two load-mores page is 3; a refresh sets it back to 1 and
                // replaces the list with page one.
                page = 1;
                loadData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request and rolled back on failure or an empty page,
                // so the next load-more asks for the same page again.
                page += 1;
                loadData(1);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A response with another request code leaves the gestures open and the loading dialog
        // shown.
        if (response.requestCode == 10038) {
            if (response.data != null) {
                if (response.mode == 0) {
                    updateList((List<GuiJInShuBean>) response.data, 0);
                    live_refresh.finishRefresh();
                } else if (response.mode == 1) {
                    updateList((List<GuiJInShuBean>) response.data, 1);
                    live_refresh.finishLoadMore();
                }
            } else {
                // With null data the mode is not checked, so both the refresh and the load-more
                // animation are finished.
                live_refresh.finishRefresh();
                live_refresh.finishLoadMore();
            }
            hideLoading();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Mirrors onSuccess: finishRefresh() for mode 0 and finishLoadMore() for any other mode, so the gesture that
        // started the load is answered on failure too.
        if (response.mode == 0) {
            live_refresh.finishRefresh();
        } else {
            page--;
            live_refresh.finishLoadMore();
        }
        // The same network message is shown whether a refresh or a load-more failed.
        ToastUtils.show(this, "网络有点问题，请检查后重试");
    }

    private void updateList(List<GuiJInShuBean> list, int mode) {
        if (mode == 0) {
            // A refresh that returns no items keeps the previous list on screen, and page stays at
            // 1.
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.setItems(items);
                adapter.notifyDataChanged();
                live_recycle.scrollToPosition(0);
            }
        } else {
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.setItems(items);
                adapter.notifyDataChanged();
            } else {
                // Example: load-more raised page from 2 to 3. Page 3 comes back empty, so page
                // returns to 2 and the next load-more asks for 3 again.
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View view) {
        // Finishes on any click, as the binding attaches this method only to the back view.
        finish();
    }
}
