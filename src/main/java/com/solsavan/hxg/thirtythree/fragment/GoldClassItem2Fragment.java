/*
 * Shows one category of news as a paged list with pull-to-refresh and load-more, fetched through
 * HttpManager with this fragment as the EventSource callback. Each request carries a mode: 0
 * replaces the list (first load, refresh, retry) and 1 appends the next page. onSuccess sends
 * replies for task 10028 to updateList by mode and closes the matching refresh or load-more state;
 * onFailure shows the failure panel for mode 0 or steps the page back for mode 1. The page field
 * is shared by all these paths and must match what the list holds.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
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
import com.solsavan.hxg.thirtythree.adapter.NewsListAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.HomeMiddle;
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
 *      黄金课堂    2
 */
@SuppressLint("ValidFragment")
public class GoldClassItem2Fragment extends BaseFragment implements EventSource {

    /**
     * Passed with page to ApiClient.serviceChannelPageParams on every request, so it selects what
     * this list shows.
     */
    String category;
    private LinearLayoutManager layoutManager;
    private NewsListAdapter adapter;
    private List<HomeMiddle> items = new ArrayList<>();
    /**
     * Starts at 1. lazyLoad and pull-to-refresh set it to 1, load-more increments it, and a failed
     * or empty load-more rolls it back. Retry sends whatever value it holds.
     */
    int page = 1; // 页码

    /** For the system, which makes the fragment again; createView reads category back. */
    public GoldClassItem2Fragment() {
    }

    /**
     * Stores category in the arguments bundle under the key createView reads, as well as in the
     * field.
     */
    public GoldClassItem2Fragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;

    /**
     * Starts the first load in replace mode from page 1, with the progress panel shown until
     * onSuccess or onFailure hides it; it touches bound views, so it must run after createView.
     */
    @Override
    protected void lazyLoad() {
        allProgressLl.setVisibility(View.VISIBLE); // 显示圆形进度条
        page = 1;
        requestPage(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, inflate);
        // Needs the bundle from the one-argument constructor; with no arguments set,
        // getArguments() returns null here.
        category = getArguments().getString("category");
        initViews();
        return inflate;
    }

    /**
     * mode goes to HttpManager along with task id 10028, and onSuccess and onFailure branch on
     * res.requestCode and res.mode with these same values.
     */
    private void requestPage(int mode) {
        Map<String, String> params = ApiClient.serviceChannelPageParams("App.Mixed_Silver.Byzx",
                category, page);
        HttpManager.getInstance().request(getActivity(), params, this, 10028, 1, mode);
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        vp3BottomRecycler.setLayoutManager(layoutManager);
        adapter = new NewsListAdapter(getActivity(), items);
        vp3BottomRecycler.setAdapter(adapter);

        // Pull-to-refresh reloads from page 1 in replace mode; the current rows stay until a
        // non-empty first page arrives.
        vp3Refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestPage(0);
            }
        });
        vp3Refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. updateList rolls it back when the page is empty,
                // and onFailure when the request fails, so if page 3 comes back empty, page returns
                // to 2 and the next load-more asks for 3 again.
                page++;
                requestPage(1);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse res) {
        allLoadFailRl.setVisibility(View.GONE);
        allProgressLl.setVisibility(View.GONE);
        // Any other task id only hides the indicators. Null data is handled as a failure.
        if (res.requestCode == 10028 && res.data != null) {
            // Mode 0 closes the refresh header and mode 1 the load-more footer; a reply with any
            // other mode closes neither.
            if (res.mode == 0) {
                updateList((List<HomeMiddle>) res.data, 0);
                vp3Refresh.finishRefresh();
            } else if (res.mode == 1) {
                updateList((List<HomeMiddle>) res.data, 1);
                vp3Refresh.finishLoadMore();
            }
        } else if (res.requestCode == 10028) {
            onFailure(res);
        }
    }

    @Override
    public void onFailure(ApiResponse res) {
        // After a failed replace, the failure panel offers retry through onViewClicked, and the
        // rows already in items stay as they were.
        if (res.mode == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgressLl.setVisibility(View.GONE);
            vp3Refresh.finishRefresh();
        } else { // down_more
            page--;
            vp3Refresh.finishLoadMore();
        }
        // Shown for every failure, including a 10028 reply whose data is null.
        ToastUtils.show(getActivity(), "网络有点问题，请检查后重试");
    }

    /**
     * In mode 0 an empty or null list leaves the current rows untouched instead of clearing them;
     * only mode 1 reports an empty page.
     */
    private void updateList(List<HomeMiddle> list, int mode) {
        if (mode == 0) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                // Back to the top, since the rows now start again from the first page.
                vp3BottomRecycler.scrollToPosition(0);
            }
        } else {
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @OnClick(R.id.all_load_fail)
    public void onViewClicked() {
        allProgressLl.setVisibility(View.VISIBLE);
        allLoadFailRl.setVisibility(View.GONE);
        requestPage(0);
    }
}
