/*
 * Shows a paged Q&A list. onCreate binds the views and loads page 1 with mode 0. A pull-to-refresh
 * resets page to 1 and reloads with mode 0, while a load-more raises page and loads with mode 1.
 * HttpManager reports back to this activity as its EventSource, and showList either replaces or
 * extends the shared items list that the adapter renders. page moves before each request and steps
 * back when a load-more fails or returns nothing, so the next attempt asks for the same page
 * again.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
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
import com.solsavan.hxg.thirtythree.adapter.WendaAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.WendaBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Q&A list screen. onSuccess handles a returned response and onFailure a failed one; both pick the
 * refresh or load-more branch from response.mode.
 */
public class WenDaActivity extends BaseActivity implements View.OnClickListener,
        EventSource {
    Context context;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    private LinearLayoutManager layoutManager;
    private WendaAdapter adapter;
    /**
     * page counts from 1 and is read by loadData when it builds the request, so any change must
     * happen before loadData is called.
     */
    int page = 1;//默认第一页
    /**
     * This is the one list handed to the adapter. showList changes it in place rather than putting
     * a new list in its place.
     */
    private List<WendaBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        // This must come before any use of the @Bind fields, which are null until bind runs.
        ButterKnife.bind(this);
        all_progress.setVisibility(View.VISIBLE);
        context = this;
        initViews();
        // 0 asks for a replacing load. onSuccess and onFailure read response.mode 0 as the
        // refresh case.
        loadData(0);
    }

    private void initViews() {
        title_name.setText("外汇问答");
        adapter = new WendaAdapter(live_recycle);
        adapter.setData(items);
        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page goes up before the request. For example, from page 2 this asks for page 3
                // and falls back to 2 on a failure or an empty reply.
                page++;
                loadData(1);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // A tap on the retry view repeats the first load: the spinner shows, the failure panel
            // hides, and page returns to 1.
            case R.id.all_load_fail: {
                all_progress.setVisibility(View.VISIBLE);
                all_load_fail_rl.setVisibility(View.GONE);
                page = 1;
                loadData(0);
            }
            default:
                break;
        }

    }


    /**
     * 加载数据
     */
    private void loadData(int mode) {
        // Asks for 20 entries of the current page. The request code 10040 passed below is the one
        // onSuccess checks for.
        Map<String, String> params = ApiClient.serviceChannelPageParams("App.Mixed_Cngold.Qa", "20", page);
        HttpManager.getInstance().request(context, params, this, 10040, 1, mode);
    }


    @Override
    public void onSuccess(ApiResponse response) {
        all_progress.setVisibility(View.GONE);
        all_load_fail_rl.setVisibility(View.GONE);
        // Responses with another request code or with null data leave the list as it was. The
        // spinner and failure view are hidden either way; a pull that brought no data ends, and a
        // load-more asks for the same page next time.
        if (response.requestCode == 10040
                && response.data != null) {
            if (response.mode == 0) {//下拉刷新
                showList((List<WendaBean>) response.data, 0);
                live_refresh.finishRefresh();
            } else if (response.mode == 1) {//上拉加载更多
                showList((List<WendaBean>) response.data, 1);
                live_refresh.finishLoadMore();
            }
        } else if (response.requestCode == 10040) {
            if (response.mode == 1) page--;
            live_refresh.finishRefresh();
            live_refresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Any mode other than 0 is handled as a load-more here.
        if (response.mode == 0) {//下拉刷新
            all_progress.setVisibility(View.GONE);
            all_load_fail_rl.setVisibility(View.VISIBLE);
            live_refresh.finishRefresh();
        } else {//上拉加载更多
            // Reverses the page++ from onLoadMore so the next try requests the same page.
            page--;
            showToast("加载失败，请稍后重试！");
            live_refresh.finishLoadMore();
        }

    }

    private void showList(List<WendaBean> data, int type) {
        // Type 0 replaces the list only when the reply has entries. An empty refresh keeps the old
        // rows on screen.
        if (type == 0) {
            if (data!=null&&data.size() > 0) {
                items.clear();
                items.addAll(data);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
                // Scrolls back to the top so the new first page is visible.
                live_recycle.scrollToPosition(0);
            }
        } else {
            if (data!=null&&data.size() > 0) {
                items.addAll(data);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            } else {
                // An empty page ends the list. page steps back, for example from 4 to 3, so
                // another load-more asks for 4 again.
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }
}
