/*
 * Shows a paged list of TtBean items. onCreate binds the views and requests page 1,
 * pull-to-refresh resets to page 1 and replaces the list, and load-more advances page and appends.
 * Each request goes through HttpManager with this activity as the EventSource, so results arrive
 * in onSuccess or onFailure. Those methods hide the spinner, update items and end the refresh or
 * load-more animation. The page field is shared by the listeners, loadData and onFailure, and a
 * failed first load shows a tap-to-retry view.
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
import com.solsavan.hxg.thirtythree.adapter.ZtDetailAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.TtBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paged list screen. Responses come back through onSuccess/onFailure, told apart by request code
 * 10041 and by the type passed to loadData.
 */
public class ZtActivity extends BaseActivity implements EventSource {
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    Context context;
    LinearLayoutManager layoutManager;
    int page = 1;
    ZtDetailAdapter adapter;
    /**
     * One list instance is given to the adapter in setupViews; later results clear or extend this
     * same list and call notifyDataSetChanged instead of building a new adapter.
     */
    List<TtBean> items=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection);
        ButterKnife.bind(this);
        context=this;
        // setupViews must run after ButterKnife.bind because it uses the bound views.
        setupViews();
        loadData(0);
    }

    private void setupViews() {
        allProgress.setVisibility(View.VISIBLE);
        titleName.setText("财经专栏");
        layoutManager=new LinearLayoutManager(context);
        adapter=new ZtDetailAdapter(items,context);
        liveRecycle.setLayoutManager(layoutManager);
        liveRecycle.setAdapter(adapter);
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before the request means a refresh after scrolling to, say, page 4
                // asks for page 1 again, and onSuccess then replaces the list rather than
                // appending to it.
                page = 1;
                loadData(0);
            }
        });
        liveRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request goes out; onFailure steps it back on failure so the
                // next attempt asks for the same page.
                page++;
                loadData(1);
            }
        });
    }

    private void loadData(int type) {
        // The current page is read at call time, so callers set page first; type is forwarded with
        // the request and is what onSuccess and onFailure tell apart through response.mode, 0
        // replacing and 1 appending.
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_App.Zt1",
                "week", page);
        HttpManager.getInstance().request(context, map, this, 10041,
                1, type);
    }

    @OnClick({ R.id.all_load_fail, R.id.title_back })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry shows the spinner again and hides the failure view before reloading with
                // type 0, keeping whatever page is current.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadData(0);
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        allProgress.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.GONE);
        // A response with null data leaves the list untouched and is handled as a failure, once
        // the progress and failure views are hidden above.
        if(response.requestCode==10041&&response.data!=null){
            if(response.mode==0){
                List<TtBean> tts=(List<TtBean>)response.data;
                // A refresh clears before adding, so rows from earlier pages do not remain above
                // the new first page.
                items.clear();
                items.addAll(tts);
                adapter.notifyDataSetChanged();
                liveRefresh.finishRefresh();//刷新完成
            }else if(response.mode==1){
                List<TtBean> tts=(List<TtBean>)response.data;
                // An empty load-more page adds nothing and only ends the footer animation; page
                // keeps its advanced value.
                if(tts.size()==0){
                    showToast("暂无更多数据");
                    liveRefresh.finishLoadMore();
                }else{
                    items.addAll(tts);
                    adapter.notifyDataSetChanged();
                    liveRefresh.finishLoadMore();
                }
            }
        }else if(response.requestCode==10041){
            onFailure(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Mode 0 covers the first load, retry and refresh, which replace the whole list, so the
        // full failure view with a clickable retry text is shown. Any other mode keeps the loaded
        // items and only undoes the page step, for example 3 back to 2.
        if(response.mode==0){
            liveRefresh.finishRefresh();
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.VISIBLE);
            all_load_fail.setText("网络加载失败，请点击重试");
            all_load_fail.setClickable(true);
        }else {
            liveRefresh.finishLoadMore();
            page--;
            showToast("加载失败,请检查网络后重试！");
        }
    }
}
