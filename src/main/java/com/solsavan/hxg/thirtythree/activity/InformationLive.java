/*
 * Shows a news feed paged by a maxid cursor that the server returns. onCreate shows the loading
 * dialog, sets up the list over liveList and requests the newest items in mode 0. Pull-to-refresh
 * and the retry view reset the cursor and do the same, while load-more requests mode 1 with the
 * cursor from the last response. onSuccess stores the new cursor and then replaces or appends the
 * items. onFailure shows the failure panel and closes whichever gesture is running.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.LiveItemAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.InformationLiveBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationLive extends BaseActivity implements View.OnClickListener, EventSource {
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    private LinearLayoutManager layoutManager;
    private LiveItemAdapter adapter;
    Context context;

    /**
     * The cursor sent with every request, where "0" asks for the newest items. Each successful
     * response with data replaces it with the server's maxid, so a refresh followed by a load-more
     * sends "0" first and the returned maxid second.
     */
    String maxId = "0";
    /**
     * The same list instance is given to the adapter in initView and refilled in place by
     * updateList.
     */
    private List<InformationLiveBean.LiveDetail> liveList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        context = this;
        initView();
        loadData(0);
    }

    private void initView() {
        title_name.setText("期货快讯");

        adapter = new LiveItemAdapter(live_recycle);
        adapter.setItems(liveList);

        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                maxId = "0";
                loadData(0);
            }
        });

        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // maxId is left as it is, so the request continues from the cursor of the last
                // successful response.
                loadData(1);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.all_load_fail) {
            // The retry reloads the newest items in mode 0, as a pull-to-refresh does.
            showLoading(this);
            all_load_fail_rl.setVisibility(View.GONE);
            maxId = "0";
            loadData(0);
        }
    }

    private void loadData(int mode) {
        Map<String, String> params = ApiClient.maxIdParams(maxId);
        // onSuccess and onFailure branch on response.mode using the same values, 0 and 1, passed
        // here.
        HttpManager.getInstance().request(context, params, this, 10012, 2, mode);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The dialog is hidden before the request-code check, so a response with any code hides
        // it.
        hideLoading();
        if (response.requestCode == 10012) {
            if (response.data != null) {
                if (response.mode == 0) {
                    InformationLiveBean bean = (InformationLiveBean) response.data;
                    // The cursor is taken from the response before the list is checked, so it
                    // advances even when the page holds no items.
                    maxId = bean.getMaxid();
                    updateList(bean.getList(), 0);
                    live_refresh.finishRefresh();
                } else if (response.mode == 1) {
                    InformationLiveBean bean = (InformationLiveBean) response.data;
                    maxId = bean.getMaxid();
                    updateList(bean.getList(), 1);
                    live_refresh.finishLoadMore();
                }
            } else {
                // A refusal without data is handled as a failure.
                onFailure(response);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // The failure panel is shown for load-more failures too, on top of a list that may already
        // hold items.
        all_load_fail_rl.setVisibility(View.VISIBLE);
        hideLoading();
        // Any mode other than 0 is handled as load-more here.
        if (response.mode == 0) {
            live_refresh.finishRefresh();
        } else {
            live_refresh.finishLoadMore();
        }
    }

    private void updateList(List<InformationLiveBean.LiveDetail> list, int mode) {
        if (mode == 0) {
            // A refresh with items hides the failure panel, replaces the list and scrolls to the
            // top; a null or empty list keeps the old items on screen.
            if (list != null && list.size() > 0) {
                all_load_fail_rl.setVisibility(View.GONE);
                liveList.clear();
                liveList.addAll(list);
                adapter.setItems(liveList);
                adapter.notifyDataChanged();
                live_recycle.scrollToPosition(0);
            } else {
                //处理一除都没有数据的情况
                all_load_fail_rl.setVisibility(View.VISIBLE);
            }
        } else {
            if (list != null && list.size() > 0) {
                liveList.addAll(list);
                adapter.setItems(liveList);
                adapter.notifyDataChanged();
            } else {
                ToastUtils.show("没有更多数据");
            }
        }
    }
}
