/*
 * Shows a paged list of items for one channel. onCreate shows the loading state, reads the channel
 * and title from the intent, wires the list and refresh layout, then requests page 1 with code
 * 10028. Pull-to-refresh resets to page 1 and replaces the list; load-more moves to the next page
 * and appends. onSuccess branches on the response mode. onFailure ends the matching animation,
 * steps the page back after a failed load-more, and shows a toast.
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
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.adapter.NewsListAdapter;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.HomeMiddle;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeBtnActivity extends BaseActivity implements View.OnClickListener, EventSource {

    String channelNumber;
    String title;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;

    private LinearLayoutManager layoutManager;
    private NewsListAdapter adapter;
    /**
     * Number of the last requested page, starting at 1. It goes up before a load-more request and
     * down again when that page fails or comes back empty, so the next load-more asks for the same
     * page. For example, if page 3 fails, page drops to 2 and the next load-more requests page 3
     * again.
     */
    int page = 1;
    /**
     * This is the list instance the adapter shows. Only updateList changes it, and it calls
     * notifyDataSetChanged after each change.
     */
    private final List<HomeMiddle> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        initViews();
        requestData(0);
    }

    private void requestData(int what) {
        // page is sent as the page number, so it must be set before this call; the refresh and
        // load-more listeners change it first.
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Silver.Byzx", channelNumber, page);
        HttpManager.getInstance().request(this, map, this, 10028, 1, what);
    }

    private void initViews() {
        if (getIntent() != null) {
            channelNumber = getIntent().getStringExtra("channelNumber");
            title = getIntent().getStringExtra("title");
        }
        title_name.setText(title);
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        adapter = new NewsListAdapter(this, items);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Reset before the request so a refresh fetches page 1 again, whatever page
                // load-more had reached.
                page = 1;
                requestData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                requestData(1);

            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10028) {
            if (response.data != null) {
                if (response.mode == 0) {
                    updateList((List<HomeMiddle>) response.data, 0);
                    live_refresh.finishRefresh();
                } else if (response.mode == 1) {
                    updateList((List<HomeMiddle>) response.data, 1);
                    live_refresh.finishLoadMore();
                }
            } else {
                // A refusal without data is handled as a failure.
                onFailure(response);
            }
            // hideLoading runs for every 10028 answer, including the no-data case that has already
            // gone through onFailure.
            hideLoading();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // A mode 0 failure only ends the refresh; the current items stay on screen.
        if (response.mode == 0) {
            live_refresh.finishRefresh();
        } else {
            // the failed page was not loaded, so step back to retry it
            page--;
            live_refresh.finishLoadMore();
        }
        ToastUtils.show(this, "网络有点问题，请检查后重试");
    }

    private void updateList(List<HomeMiddle> list, int what) {
        // Mode 0 replaces the items and scrolls to the top, but a null or empty page keeps the old
        // list. Other modes append, and an empty page steps page back (for example from 4 to 3)
        // and shows a toast.
        if (what == 0) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            }
        } else {
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        // Any click passed here finishes the activity; only title_back is wired to this method.
        finish();
    }
}
