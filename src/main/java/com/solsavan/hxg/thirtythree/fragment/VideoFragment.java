/*
 * Loads pages of video items for one category into a grid with pull-to-refresh and load-more. The
 * first load, a refresh and a retry tap all call requestData with loadType 0, and load-more calls
 * it with 1. The callbacks branch on response.mode: 0 replaces the items and ends the refresh,
 * while any other mode appends and ends the load-more. The items list is shared with the adapter,
 * so it is changed in place and then the adapter is notified. Any playing video is released when
 * the fragment pauses or stops.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.VideoAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.VideoNewBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one video category in a two-column grid. The category comes in through the constructor,
 * which the ValidFragment lint check would otherwise flag, and is kept in the arguments, from which
 * createView reads it, also when the system makes the fragment again.
 */
@SuppressLint("ValidFragment")
public class VideoFragment extends BaseFragment implements View.OnClickListener, EventSource {

    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;//刷新控件
    @Bind(R.id.title_name)
    TextView titleName;//头部标题
    @Bind(R.id.title_head)
    RelativeLayout title_head;//头部布局
    @Bind(R.id.all_progress)
    ProgressBar all_progress;//全局进度条布局
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;//加载失败布局

    private VideoAdapter adapter;//视频适配器
    private GridLayoutManager layoutManager;
    /**
     * Page numbering starts at 1. lazyLoad and refresh reset it to 1, and load-more increments it
     * before the request. An empty or failed load-more steps it back, so the next pull asks for the
     * same page again.
     */
    int page = 1;
    Context context;
    /**
     * The same list object is handed to VideoAdapter, so it is never reassigned, only cleared and
     * filled.
     */
    private List<VideoNewBean.ListBean> items = new ArrayList<>();

    String category;

    public VideoFragment() {
    }

    public VideoFragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }
    /**
     * Shows the full-screen progress bar only for this first load; a pull-to-refresh relies on the
     * refresh layout's own indicator.
     */
    @Override
    protected void lazyLoad() {
        all_progress.setVisibility(View.VISIBLE);
        page = 1;
        requestData(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_recycle, null);
        // Binding has to come before initViews, which uses every bound view.
        ButterKnife.bind(this, view);
        category = getArguments().getString("category");
        // Set before initViews because the adapter and layout manager are built with it.
        context=getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        title_head.setVisibility(View.GONE);
        adapter = new VideoAdapter(items,context,"2");
        layoutManager = new GridLayoutManager(context, 2);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);
        // Without an item animator, notifyDataSetChanged redraws the grid with no change
        // animations.
        live_recycle.setItemAnimator(null);
        live_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                requestData(1);
            }
        });
    }

    /**
     * Both branches ask for the same page and category under request code 10064. The only
     * difference is that appCode is sent while a network is available and an empty string is sent
     * otherwise. loadType is passed along unchanged.
     */
    private void requestData(int loadType) {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map= ApiClient.channelUrlPageParams("App.Mixed_Fx678.Get_list",AppConfig.appCode, page,category,"");
            HttpManager.getInstance().request(getActivity(), map, this, 10064, 1, loadType);
        } else {
            Map<String, String> map= ApiClient.channelUrlPageParams("App.Mixed_Fx678.Get_list","", page,category,"");
            HttpManager.getInstance().request(getActivity(), map, this, 10064, 1, loadType);
        }
    }

    /**
     * The failure and progress views are hidden for every response, including one whose request
     * code is not 10064, which is otherwise ignored. Null data is handed to onFailure.
     */
    @Override
    public void onSuccess(ApiResponse response) {
        all_load_fail_rl.setVisibility(View.GONE);
        all_progress.setVisibility(View.GONE);
        if (response.requestCode == 10064) {
            if (null == response.data) {
                onFailure(response);
                return;
            }
            // Mode 0 clears before adding, so a refresh never stacks a second copy of page 1 on
            // top of the old items.
            if (response.mode == 0) {
                items.clear();
                List<VideoNewBean> videoNewBeans = (List<VideoNewBean>) response.data;
                // Only the list inside the first VideoNewBean is used; an empty answer leaves the
                // list empty.
                if (videoNewBeans.size() > 0) items.addAll(videoNewBeans.get(0).getList());
                adapter.notifyDataSetChanged();
                live_refresh.finishRefresh();
            } else {
                // As with a refresh, only the first bean's list is appended, even if the answer
                // holds more beans.
                List<VideoNewBean> videoNewBeans = (List<VideoNewBean>) response.data;
                if (videoNewBeans.size()==0){
                    page--;
                    ToastUtils.show("暂无更多数据");
                }else {
                    items.addAll(videoNewBeans.get(0).getList());
                    adapter.notifyDataSetChanged();
                }
                live_refresh.finishLoadMore();
            }
        }
    }

    /**
     * A failed first load or refresh hides the grid's loading state and shows the retry layout. A
     * failed load-more keeps what is shown and only gives a toast.
     */
    @Override
    public void onFailure(ApiResponse response) {
        if (response.mode == 0) {
            all_progress.setVisibility(View.GONE);
            live_refresh.finishRefresh();
            all_load_fail_rl.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("加载失败，请检查网络重试");
            live_refresh.finishLoadMore();
            page--;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Also releases videos on stop, in case onPause alone did not end playback.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    /**
     * Retry does not reset page. After a failed first load, page is still 1, so the same first
     * page is asked for again.
     */
    @OnClick(R.id.all_load_fail)
    @Override
    public void onClick(View v) {
        all_progress.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        requestData(0);
    }
}
