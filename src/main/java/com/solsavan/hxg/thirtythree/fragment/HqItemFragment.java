/*
 * Shows one channel's list of HqItemBean rows in a RecyclerView inside a pull-to-refresh layout.
 * createView inflates and binds the views, reads channelCode back from the arguments and sets up
 * the list. lazyLoad, called by the base class, shows the progress panel and sends one request
 * through HttpManager, with this fragment as the EventSource that receives the result. onSuccess
 * replaces the items and hands them to the adapter, onFailure swaps the progress panel for the
 * failure panel, and a tap on the fail view sends the same request again. The pull-down and
 * pull-up gestures only close their animations after a delay and fetch nothing.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.solsavan.hxg.thirtythree.adapter.HqItemAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.HqItemBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * channelCode is set by this constructor, which keeps it in the arguments too, and read back from
 * them in createView, also when the system makes the fragment again. Every list request sends it
 * as the channel parameter.
 */
@SuppressLint("ValidFragment")
public class HqItemFragment extends BaseFragment implements View.OnClickListener, EventSource {
    @Bind(R.id.hq_item_recycler)
    RecyclerView hqItemRecycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.hq_item_refresh)
    SmartRefreshLayout hqItemRefresh;
    HqItemAdapter adapter;
    LinearLayoutManager layoutManager;
    Context context;
    String channelCode;
    List<HqItemBean> items = new ArrayList<>();
    /**
     * The system uses this constructor when it recreates the fragment; createView then gets the
     * channel from the kept arguments.
     */
    public HqItemFragment(){
    }
    @SuppressLint("ValidFragment")
    public HqItemFragment(String channelCode){

        this.channelCode = channelCode;
        Bundle arguments = new Bundle();
        arguments.putString("channelCode", channelCode);
        setArguments(arguments);
    }
    /**
     * Shows the progress panel before the request; onSuccess and onFailure both hide it
     * again.
     */
    @Override
    protected void lazyLoad() {
        allProgressLl.setVisibility(View.VISIBLE);
        requestList();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not measured against
        // container.
        View view = inflater.inflate(R.layout.hq_f_item, null);
        // Binding has to come before initRecycler, which uses hqItemRecycler and hqItemRefresh.
        ButterKnife.bind(this, view);
        channelCode = getArguments().getString("channelCode");
        // The host activity serves as the context for the layout manager, the adapter and every
        // request.
        context = getActivity();
        initRecycler();
        return view;
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(context);
        // The adapter is given the RecyclerView as well as the context.
        adapter = new HqItemAdapter(hqItemRecycler, context);
        hqItemRecycler.setLayoutManager(layoutManager);
        hqItemRecycler.setAdapter(adapter);
        // No request is sent here, so the rows stay the same after a pull-down.
        hqItemRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新：延时结束刷新
                hqItemRefresh.finishRefresh(1000);
            }
        });
        hqItemRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载：延时结束加载
                hqItemRefresh.finishLoadMore(1000);
            }
        });

    }

    private void requestList() {
        Map<String, String> map = ApiClient.serviceChannelParams("App.Mixed_Cnfol.Hq", channelCode);
        // The request code 10066 must match the check in onSuccess, or the response is dropped.
        HttpManager.getInstance().request(context, map, this, 10066, 1, 1);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Progress is hidden for every request code, before the code is checked.
        allProgressLl.setVisibility(View.GONE);
        if (response.requestCode == 10066) {
            // When data is null, the earlier items stay on screen.
            if (response.data != null) {
                // The raw List is unchecked, so its elements go into items as they are and are
                // only treated as HqItemBean when the adapter reads them.
                List list = (List) response.data;
                // Clearing first makes each success replace the rows instead of appending to them,
                // so a retry after a failure shows no duplicates.
                items.clear();
                items.addAll(list);
                // The adapter gets the same items list object on every success.
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // The failure panel stays visible until its retry view is tapped.
        allProgressLl.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.all_load_fail})
    public void onClick(View v) {
        // Progress shows again until onSuccess or onFailure hides it; if the retry fails too,
        // onFailure brings the failure panel back.
        requestList();
        allProgressLl.setVisibility(View.VISIBLE);
        allLoadFailRl.setVisibility(View.GONE);
    }
}
