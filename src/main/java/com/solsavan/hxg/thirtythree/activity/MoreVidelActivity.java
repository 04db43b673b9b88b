/*
 * Shows a two-column grid of videos from one of two sources chosen by the "type" intent extra.
 * Type "1" loads the videos of the channel given by channelId (request code 10064), and any other
 * value loads a hot list (request code 10045). Both requests go through HttpManager with this
 * activity as the EventSource, and onSuccess refills videoList or homeList in place, both held by
 * the one VideoAdapter. Refresh repeats the same request, while load-more requests nothing and
 * only reports that there is no more. Jzvd playback is released when a playing row scrolls off
 * screen, unless it is in full screen, and again on destroy.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.VideoAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.HomeAllBean;
import com.solsavan.hxg.thirtythree.bean.VideoNewBean;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看更多的视频列表
 */
public class MoreVidelActivity extends BaseActivity implements View.OnClickListener,EventSource {
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    /**
     * Used only when type is "1", as the channel argument of the channel request.
     */
    String channelId;
    String type;

    private VideoAdapter videoAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Only one of these two lists is filled in a given activity, because type fixes which request
     * is sent.
     */
    private List<VideoNewBean.ListBean> videoList = new ArrayList<>();
    private List<HomeAllBean> homeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // Shown before the first request; onSuccess and onFailure both hide it.
        all_progress.setVisibility(View.VISIBLE);
        initViews();
        if ("1".equals(type)){
            loadChannelVideos();
        }else {
            loadHotVideos();
        }

    }

    private void initViews() {
        if (getIntent() != null) {
            titleName.setText(getIntent().getStringExtra("titleName"));
            channelId = getIntent().getStringExtra("channelId");
            type = getIntent().getStringExtra("type");

        }
        // The adapter holds videoList and homeList, and onSuccess refills both in place. Either
        // list can therefore be shown without calling setData.
        videoAdapter = new VideoAdapter(videoList, MoreVidelActivity.this, "2",homeList);
        // Two spans per row, giving the two-column grid.
        gridLayoutManager = new GridLayoutManager(this, 2);
        live_recycle.setLayoutManager(gridLayoutManager);
        live_recycle.setAdapter(videoAdapter);


        // Watches rows leaving the window so a video playing in a row that scrolls away can be
        // stopped.
        live_recycle.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Calls Jzvd.releaseAllVideos() only when this row's player matches the current data source and
                // the current player's currentScreen is not 2 (full screen).
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });

        live_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if ("1".equals(type)){
                    loadChannelVideos();
                }else {
                    loadHotVideos();
                }
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more never sends a request; finishLoadMore(500) closes the footer after a
                // 500 ms delay.
                ToastUtils.show("暂无更多数据");
                live_refresh.finishLoadMore(500);
            }
        });
    }

    /**
     * 从网络中加载当前频道下的视频信息
     */
    private void loadChannelVideos() {
        // Both branches ask for page 1 in mode 0, so each refresh replaces the list. When offline,
        // an empty string is sent in place of AppConfig.appCode.
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = ApiClient.channelUrlPageParams("App.Mixed_Fx678.Get_list", AppConfig.appCode, 1, channelId, "");
            HttpManager.getInstance().request(MoreVidelActivity.this, params, MoreVidelActivity.this, 10064, 1, 0);
        } else {
            Map<String, String> params = ApiClient.channelUrlPageParams("App.Mixed_Fx678.Get_list", "", 1, channelId, "");
            HttpManager.getInstance().request(MoreVidelActivity.this, params, MoreVidelActivity.this, 10064, 1, 0);
        }
    }

    private void loadHotVideos() {
        // The hot list is requested with an empty parameter map and a different fifth argument, 2
        // rather than 1.
        HashMap<String, String> params = new HashMap<>();
        HttpManager.getInstance().request(MoreVidelActivity.this, params, MoreVidelActivity.this, 10045, 2, 0);
    }
    @Override
    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry hides the failure panel, shows the spinner again and repeats whichever
                // request type selects.
                all_progress.setVisibility(View.VISIBLE);
                all_load_fail_rl.setVisibility(View.GONE);
                if ("1".equals(type)){
                    loadChannelVideos();
                }else {
                    loadHotVideos();
                }
                break;
        }
    }
    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // Hides the spinner and the failure panel first, whichever request code arrives.
        all_load_fail_rl.setVisibility(View.GONE);
        all_progress.setVisibility(View.GONE);
        if (apiResponse.requestCode == 10064) {
            if (apiResponse.data != null) {
                List<VideoNewBean> channels = (List<VideoNewBean>) apiResponse.data;
                videoList.clear();
                // Takes the videos from the first entry of the response list and replaces
                // videoList with them.
                videoList.addAll(channels.get(0).getList());
                videoAdapter.notifyDataSetChanged();
            }
        } else if (apiResponse.requestCode == 10045) {
            if (apiResponse.data!=null){
                List<HomeAllBean> hotVideos = (List<HomeAllBean>) apiResponse.data;
                homeList.clear();
                homeList.addAll(hotVideos);
                videoAdapter.notifyDataSetChanged();
            }
        }
        // Runs for either code and even when data is null, so the refresh header always stops.
        live_refresh.finishRefresh();
        hideLoading();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        // On failure the retry panel is shown and both lists keep their earlier contents.
        hideLoading();
        live_refresh.finishRefresh();
        all_progress.setVisibility(View.GONE);
        all_load_fail_rl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any Jzvd playback so no video keeps playing after the screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
