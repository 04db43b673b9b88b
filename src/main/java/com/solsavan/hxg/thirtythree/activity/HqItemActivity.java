/*
 * Shows a list of market items fetched from the service named App.Mixed_Hq.Wh. onCreate shows the
 * progress block, sets up the list, and then sends the request with this activity as the callback.
 * onSuccess fills the item list, and onFailure swaps the progress block for the failure panel.
 * Tapping the failure view sends the request again, while the pull gestures only close their
 * animation.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.HqItemAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.HqItemBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HqItemActivity extends BaseActivity implements View.OnClickListener, EventSource {

    @Bind(R.id.hq_item_recycler)
    RecyclerView hqItemRecycler;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.hq_item_refresh)
    SmartRefreshLayout hqItemRefresh;
    LinearLayoutManager layoutManager;
    HqItemAdapter adapter;
    /**
     * Starts empty, so the list shows no rows until the first success arrives.
     */
    List<HqItemBean> items = new ArrayList<>();


    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hq_f_item);
        ButterKnife.bind(this);
        // Shown before the request so the screen gives feedback until onSuccess or onFailure hides
        // it.
        allProgressLl.setVisibility(View.VISIBLE);
        context = this;
        initView();
        loadData();
    }

    private void initView() {
        title_name.setText("行情");
        layoutManager = new LinearLayoutManager(context);
        adapter = new HqItemAdapter(hqItemRecycler, context);
        hqItemRecycler.setLayoutManager(layoutManager);
        hqItemRecycler.setAdapter(adapter);
        // Both pull handlers only call finishRefresh(1000) or finishLoadMore(1000) on the layout. No request is sent, so
        // the list stays as last loaded.
        hqItemRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hqItemRefresh.finishRefresh(1000);
            }
        });
        hqItemRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                hqItemRefresh.finishLoadMore(1000);
            }
        });
    }

    private void loadData() {
        Map<String, String> params = ApiClient.serviceParams("App.Mixed_Hq.Wh");
        // 10066 is the request code that onSuccess checks in response.requestCode; the two
        // trailing ints are passed to HttpManager unchanged.
        HttpManager.getInstance().request(context, params, this, 10066, 1, 1);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        allProgressLl.setVisibility(View.GONE);
        // A response with another request code, or with null data, leaves the list unchanged after
        // the progress block is hidden.
        if (response.requestCode == 10066) {
            if (response.data != null) {
                List<HqItemBean> list = (List<HqItemBean>) response.data;
                // The field list is cleared and refilled so the adapter keeps receiving the same
                // instance.
                this.items.clear();
                this.items.addAll(list);
                adapter.setItems(this.items);
                adapter.notifyDataChanged();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        allProgressLl.setVisibility(View.GONE);
        // The failure panel stays visible until the retry tap in onClick hides it.
        allLoadFailRl.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.all_load_fail, R.id.title_back})
    @Override
    public void onClick(View view) {
        // Any click other than title_back is treated as retry, because the binding wires only the
        // failure view and the back view to this method.
        if (view.getId() == R.id.title_back) {
            finish();
        } else {
            // Progress is shown again and the failure panel hidden, restoring the state that
            // onCreate starts with.
            loadData();
            allProgressLl.setVisibility(View.VISIBLE);
            allLoadFailRl.setVisibility(View.GONE);
        }
    }
}
