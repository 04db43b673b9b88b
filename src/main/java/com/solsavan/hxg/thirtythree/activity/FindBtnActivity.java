/*
 * Shows a list of items for one channel, with a summary text above it. onCreate shows the progress
 * bar, reads channel, title, service and id from the intent in initViews, wires the list and
 * refresh layout, then sends request 10042. onSuccess takes the summary from the WHZTBean answer
 * and fills the list. onFailure hides the progress and, for a first-page request, shows the retry
 * area, whose click sends the request again. Pull-to-refresh repeats the same request; load-more
 * only reports that everything is loaded.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.bean.WHZTBean;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindBtnActivity extends BaseActivity implements View.OnClickListener, EventSource {

    String channelNumber;
    String title;
    String service;
    String itemId;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.find_tv)
    TextView find_tv;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;

    private LinearLayoutManager layoutManager;
    private NewsListAdapter adapter;
    int page = 1;
    /**
     * This is the same list the adapter shows. updateList changes it in place and then notifies
     * the adapter, so it must stay one instance, which final ensures.
     */
    private final List<HomeBean.Bottom> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_recycler);
        ButterKnife.bind(this);
        // The progress bar stays visible until onSuccess or onFailure hides it.
        all_progress.setVisibility(View.VISIBLE);
        initViews();
        requestData(0);
    }

    private void requestData(int what) {
        // The parameters come from the intent extras read in initViews, so initViews must run
        // first; onCreate calls it before requestData(0).
        Map<String, String> map = ApiClient.serviceChannelIdParams(service, channelNumber, itemId);
        // onSuccess checks for request code 10042. The callbacks treat response.mode 0 as a
        // first-page load, and this method is only called with 0.
        HttpManager.getInstance().request(this, map, this, 10042, 1, what);
    }

    private void initViews() {
        // Without an intent, the four extras stay null and the title text is set from null.
        if (getIntent() != null) {
            channelNumber = getIntent().getStringExtra("channelNumber");
            title = getIntent().getStringExtra("title");
            service = getIntent().getStringExtra("service");
            itemId = getIntent().getStringExtra("id");
        }
        title_name.setText(title);
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        // The adapter reads items directly, so changes made there appear only after
        // notifyDataSetChanged.
        adapter = new NewsListAdapter(this, items, "1");
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh sets page back to 1 and reloads in mode 0, which makes updateList
                // replace the list.
                page = 1;
                requestData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more fetches nothing. It shows a toast and ends the load-more animation at
                // once, so the footer does not keep spinning.
                ToastUtils.show("已全部加载");
                live_refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Answers with other request codes are ignored, which leaves the refresh indicator and the
        // progress bar as they are.
        if (response.requestCode == 10042) {
            if (response.data != null) {
                // Only mode 0 is parsed; a non-null answer in another mode still ends the refresh
                // and hides the progress below.
                if (response.mode == 0) {
                    WHZTBean whztBean = (WHZTBean) response.data;
                    find_tv.setText(whztBean.getTabloid());
                    List<WHZTBean.Content> list = whztBean.getContent();
                    // Only the first content group is shown; an answer without one leaves the list
                    // as it is.
                    updateList(list.isEmpty() ? null : list.get(0).getContent(), 0);
                }
            }
            // Runs for every 10042 answer, with or without data, so the spinner and progress bar
            // stop in each case.
            live_refresh.finishRefresh();
            all_progress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        all_progress.setVisibility(View.GONE);
        // A mode 0 failure shows the retry area, since the list may still be empty; other modes
        // only end the load-more animation.
        if (response.mode == 0) {
            live_refresh.finishRefresh();
            all_load_fail_rl.setVisibility(View.VISIBLE);
        } else {
            live_refresh.finishLoadMore();
        }
        ToastUtils.show(this, "网络有点问题，请刷新重试");
    }

    private void updateList(List<HomeBean.Bottom> list, int what){
        // Mode 0 replaces items and scrolls to the top, while a null or empty list keeps the old
        // items. Other modes append, and an empty result steps page back by one and shows a toast.
        if (what == 0){
            if (list!=null && list.size() > 0){
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            }
        }else {
            if (list!=null && list.size() > 0){
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }else{
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Hides the retry area and shows the progress bar before sending again, so the
                // screen shows loading until a callback ends it.
                all_load_fail_rl.setVisibility(View.GONE);
                all_progress.setVisibility(View.VISIBLE);
                requestData(0);
                break;
        }
    }

}
