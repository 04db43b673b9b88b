/*
 * Shows a live news list that loads the newest items first and appends older ones as the user
 * pulls up. Each request goes through the shared HTTP manager with this fragment as the callback,
 * and onSuccess or onFailure then updates the list, progress bar, retry text and refresh layout.
 * maxId is the paging cursor. The first load, a pull-down and the refresh view reset it to "0",
 * and each successful reply sets it from the response so the next load-more continues from there.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.LiveItemAdapter;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.InformationLiveBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Kxfragment extends BaseFragment implements View.OnClickListener, EventSource {
    @Bind(R.id.kx_sskx_recycler)
    RecyclerView kxSskxRecycler;
    @Bind(R.id.kx_sskx_progress)
    ProgressBar kxSskxProgress;
    @Bind(R.id.kx_sskx_tv)
    TextView kxSskxTv;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;
    Context context;
    private LiveItemAdapter liveAdapter;
    private LinearLayoutManager layoutManager;
    String maxId = "0";//最底层的帖子的ID
    /**
     * The same list object is handed to the adapter and is cleared and refilled in place, so
     * setItems plus notifyDataSetChanged keep the adapter in step with it.
     */
    private List<InformationLiveBean.LiveDetail> lives = new ArrayList<>();//得到最新的贴子列表数据集
    @Override
    protected void lazyLoad() {
        kxSskxProgress.setVisibility(View.VISIBLE);
        // A view made again starts from the newest items, as the first one does.
        maxId = "0";
        requestLives(0);
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kx, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        liveAdapter = new LiveItemAdapter(kxSskxRecycler);
        liveAdapter.setItems(lives);
        layoutManager = new LinearLayoutManager(context);
        kxSskxRecycler.setLayoutManager(layoutManager);
        kxSskxRecycler.setNestedScrollingEnabled(false);
        kxSskxRecycler.setAdapter(liveAdapter);
        // Pull-down resets the cursor to restart from the newest items; pull-up keeps the cursor
        // from the last reply so the next page follows it.
        liveRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                maxId = "0";
                requestLives(0);
            }
        });
        liveRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestLives(1);
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void requestLives(int type) {
        // The current maxId is always sent. type only tags the request: onSuccess treats
        // response.mode 0 as replace and 1 as append.
        Map<String, String> params = ApiClient.maxIdParams(maxId);
        HttpManager.getInstance().request(context, params, this, 10012, 2, type);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Both callbacks hide the loading dialog first, pairing with showLoading in onClick, and
        // act only on replies with request code 10012.
        hideLoading();
        if (response.requestCode == 10012) {
            kxSskxProgress.setVisibility(View.GONE);
            kxSskxTv.setVisibility(View.GONE);
            if (response.data != null) {
                // The cursor is taken from the reply even when its list is empty. A reply with
                // data but a mode other than 0 or 1 only hides the progress bar and retry text.
                if (response.mode == 0) {//下拉刷新
                    InformationLiveBean informationLiveBean = (InformationLiveBean) response.data;
                    maxId = informationLiveBean.getMaxid();
                    showLives(informationLiveBean.getList(), 0);
                    liveRefresh.finishRefresh();

                } else if (response.mode == 1) {//上拉更多
                    InformationLiveBean informationLiveBean = (InformationLiveBean) response.data;
                    maxId = informationLiveBean.getMaxid();
                    showLives(informationLiveBean.getList(), 1);
                    liveRefresh.finishLoadMore();

                }
            } else {
                // A refusal without data is handled as a failure.
                onFailure(response);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        if (response.requestCode == 10012) {
            // A failed first load or refresh shows the retry text in place of the list. A failed
            // load in any other mode leaves the list as it is and shows a toast instead.
            if (response.mode == 0) {
                kxSskxTv.setVisibility(View.VISIBLE);
                kxSskxProgress.setVisibility(View.GONE);
                liveRefresh.finishRefresh();

            } else {
                liveRefresh.finishLoadMore();
                ToastUtils.show("加载失败,请检查网络后重试");
            }
        }

    }

    private void showLives(List<InformationLiveBean.LiveDetail> list, int type) {
        // On refresh, a null or empty list leaves the old items on screen with no message, while a
        // non-empty one replaces them and scrolls to the top. On load-more, new items go after the
        // current ones (e.g. 20 shown plus 10 returned gives 30), and an empty page shows a
        // no-more-data toast.
        if (type == 0) {
            if (list != null && list.size() > 0) {
                lives.clear();
                lives.addAll(list);
                liveAdapter.setItems(lives);
                liveAdapter.notifyDataSetChanged();
                kxSskxRecycler.scrollToPosition(0);
            }
        } else {
            //填充列表
            if (list != null && list.size() > 0) {
                lives.addAll(list);
                liveAdapter.setItems(lives);
                liveAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    @OnClick({R.id.kx_refresh_tv, R.id.kx_sskx_tv})
    public void onClick(View view) {
        int id = view.getId();
        // The retry text resends the request with the current cursor and swaps itself for the
        // progress bar. The refresh view instead shows the loading dialog and resets the cursor to
        // "0" before requesting.
        if (id != R.id.kx_refresh_tv) {
            if (id == R.id.kx_sskx_tv) {
                kxSskxProgress.setVisibility(View.VISIBLE);
                kxSskxTv.setVisibility(View.GONE);
                requestLives(0);
            }
        } else {
            showLoading(context);
            maxId = "0";
            requestLives(0);
        }
    }
}
