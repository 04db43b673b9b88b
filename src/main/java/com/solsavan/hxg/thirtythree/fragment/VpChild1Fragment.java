/*
 * Shows a paged vertical list of items for one category, with pull-to-refresh, load-more and a
 * retry text. lazyLoad, refresh and the retry tap request with loadType 0, and load-more first
 * raises page and then requests with 1. onSuccess passes the data to handleData with the matching
 * type, while onFailure and an empty load-more step page back. The items list is shared with
 * VpChildAdapter, so handleData changes it in place and then notifies the adapter.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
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

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.VpChildAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.VpChildBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The category travels through the constructor and the fragment arguments; createView reads it
 * from the arguments, so a fragment made by the system with the no-arg constructor still gets it.
 */
@SuppressLint("ValidFragment")
public class VpChild1Fragment extends BaseFragment implements EventSource {


    @Bind(R.id.vpchild_refresh1)
    SmartRefreshLayout vpchildRefresh;//刷新控件
    @Bind(R.id.stickyContentView1)
    RecyclerView stickyContentView;
    @Bind(R.id.vp1_tv)
    TextView vp1_tv;//加载失败
    @Bind(R.id.all_progress)
    ProgressBar all_progress;//全局进度条布局


    private LinearLayoutManager layoutManager;
    private VpChildAdapter adapter;
    int page = 1;
    String category;
    private List<VpChildBean> items = new ArrayList<>();
    /**
     * Read only in initViews, where "1" and "2" change how the list and refresh layout are set up.
     */
    String mode;

    /** For the system, which makes the fragment again; createView reads category back. */
    public VpChild1Fragment() {
    }

    /**
     * Keeps category both in the field and in the arguments; createView overwrites the field from
     * the arguments.
     */
    public VpChild1Fragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    protected void lazyLoad() {
        all_progress.setVisibility(View.VISIBLE);
        page = 1;
        requestData(0);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild_recycler1, null);
        ButterKnife.bind(this, view);
        category = getArguments().getString("category");
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unlike VideoFragment, this asks under request code 10044 with no network check; loadType is
     * passed along unchanged.
     */
    private void requestData(int loadType) {
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Zx", category, page);
        HttpManager.getInstance().request(getActivity(), map, this, 10044, 1, loadType);
    }


    private void initViews() {
        // Mode "1" turns off pull-to-refresh; "2" turns off nested scrolling, which the setup
        // below also does for every mode.
        if ("1".equals(mode)) {
            vpchildRefresh.setEnableRefresh(false);
        } else if ("2".equals(mode)) {
            stickyContentView.setNestedScrollingEnabled(false);
        }
        adapter = new VpChildAdapter(getActivity(), this, items);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);
        stickyContentView.setNestedScrollingEnabled(false);
        vpchildRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestData(0);
            }
        });

        vpchildRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                requestData(1);
            }
        });

        // vp1_tv serves as both the failure message and the retry button. Tapping it reloads with
        // loadType 0 at the current page, so after a failed first load it asks for page 1 again.
        vp1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_progress.setVisibility(View.VISIBLE);
                vp1_tv.setVisibility(View.GONE);
                requestData(0);
            }
        });

    }


    /**
     * Null data shows the retry text and goes through onFailure, which also gives a toast, and for
     * mode 1 steps page back. A mode other than 0 or 1 only hides the progress bar and the retry
     * text.
     */
    @Override
    public void onSuccess(ApiResponse response) {
        all_progress.setVisibility(View.GONE);
        vp1_tv.setVisibility(View.GONE);
        if (response.requestCode == 10044) {
            if (null == response.data) {
                vp1_tv.setVisibility(View.VISIBLE);
                onFailure(response);
                return;
            }
            if (response.mode == 0) {
                handleData((List<VpChildBean>) response.data, 0);
                vpchildRefresh.finishRefresh();
            } else if (response.mode == 1) {
                handleData((List<VpChildBean>) response.data, 1);
                vpchildRefresh.finishLoadMore();
            }
        }
    }


    /**
     * For a failed load-more, page-- undoes the increment from onLoadMore, so a failure asking for
     * page 3 leaves page at 2. The next pull then asks for 3 again.
     */
    @Override
    public void onFailure(ApiResponse response) {
        all_progress.setVisibility(View.GONE);
        if (response.mode == 0) {
            vp1_tv.setVisibility(View.VISIBLE);
            vpchildRefresh.finishRefresh();
        } else {
            page--;
            vpchildRefresh.finishLoadMore();
        }
        ToastUtils.show(getActivity(), "网络有点问题，请检查后重试");
    }

    /**
     * For loadType 0, a non-empty list replaces items, and an empty one leaves the
     * current items shown. For 1, an empty list undoes the page increment and ends paging with a
     * toast.
     */
    private void handleData(List<VpChildBean> list, int loadType) {
        if (loadType == 0) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                // After a refresh the list jumps back to the first new item instead of staying at
                // the old scroll position.
                stickyContentView.scrollToPosition(0);
            }
        } else {
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // For example, if page 4 comes back empty, page becomes 3, so the next pull asks
                // for 4 again.
                page--;
                ToastUtils.show("没有更多数据");
            }
        }


    }
}
