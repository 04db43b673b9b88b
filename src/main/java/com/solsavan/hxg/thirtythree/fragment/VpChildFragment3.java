/*
 * Fragment that shows one category's list of items from request code 10006 in a RecyclerView
 * backed by bottomItems. lazyLoad asks for the first load in mode 0, and the retry view asks again
 * after a failure. onSuccess and onFailure handle the reply and showBottom replaces or extends the
 * shared list. Load-more is turned off in initRecycler, and pull-to-refresh only closes its header
 * after a delay without asking again. So as the code stands, data only changes through lazyLoad
 * and retry.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.NewsListAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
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
 * The lint check is turned off because of the constructor that takes arguments; category is also
 * kept in the Bundle so a recreated fragment still has it.
 */
@SuppressLint("ValidFragment")
public class VpChildFragment3 extends BaseFragment implements View.OnClickListener, EventSource {

    /**
     * Sent with every request; createView sets it again from the arguments.
     */
    String category;
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;


    private NewsListAdapter adapter;
    private LinearLayoutManager layoutManager;
    Context context;


    /**
     * The adapter holds this same list, so showBottom changes it in place instead of replacing it.
     */
    private List<HomeBean.Bottom> bottomItems = new ArrayList<>();
    /**
     * Only load-more changes this counter, and a failed or empty page lowers it again. loadBottom
     * sends it with each request.
     */
    int page = 1;


    /** For the system, which makes the fragment again; createView reads category back. */
    public VpChildFragment3() {
    }

    @SuppressLint("ValidFragment")
    public VpChildFragment3(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);

    }


    @Override
    protected void lazyLoad() {
        // Unlike the other pages, the first load does not reset page or show the progress bar;
        // page stays 1 unless load-more has changed it.
        loadBottom(0);

    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        // After the system recreates the fragment, the arguments are the only place category can
        // come from.
        category = getArguments().getString("category");
        context = getActivity();
        initRecycler();
        return view;
    }


    private void loadBottom(final int mode) {
        // The request carries the channel name, category and page.
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Jrj.Djph", category, page);

        // onSuccess checks for code 10006 to spot this reply, and mode comes back in
        // response.mode.
        HttpManager.getInstance().request(getActivity(), map, VpChildFragment3.this, 10006, 1,
                mode);

    }


    private void initRecycler() {
        adapter = new NewsListAdapter(getActivity(), bottomItems, "2");
        layoutManager = new LinearLayoutManager(getActivity());
        vp3BottomRecycler.setLayoutManager(layoutManager);
        vp3BottomRecycler.setAdapter(adapter);

        vp3Refresh.setEnableRefresh(true);
        // With load-more turned off, the onLoadMore listener below does not run unless load-more
        // is turned on somewhere else.
        vp3Refresh.setEnableLoadMore(false);

        vp3Refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh asks for nothing; it only closes the header after 1500 ms, so the list
                // stays as it is.
                vp3Refresh.finishRefresh(1500);
            }
        });

        vp3Refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request, and onFailure or an empty showBottom lowers
                // it again.
                page++;
                loadBottom(1);

            }
        });

    }


    @Override
    public void onSuccess(ApiResponse response) {
        // Other request codes are ignored.
        if (response.requestCode == 10006) {
            allProgressLl.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            if (response.data != null) {
                if (response.mode == 0) {

                    showBottom((List<HomeBean.Bottom>) response.data, 0);
                    vp3Refresh.finishRefresh();
                } else if (response.mode == 1) {
                    showBottom((List<HomeBean.Bottom>) response.data, 1);
                    vp3Refresh.finishLoadMore();
                }
            } else {
                // A refusal without data is handled as a failure.
                onFailure(response);
            }

        }

    }


    @Override
    public void onFailure(ApiResponse response) {

        // Unlike onSuccess, this does not check the request code; only mode decides what happens.
        if (response.mode == 0) {

            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgressLl.setVisibility(View.GONE);
            vp3Refresh.finishRefresh();

        } else if (response.mode == 1) {
            // Undoes the page++ made in onLoadMore, so a retry asks for the same page.
            page--;
            ToastUtils.show("加载失败,请检查网络后重试");
            vp3Refresh.finishLoadMore();

        }

    }

    private void showBottom(List<HomeBean.Bottom> data, int mode) {
        // A first page that comes back empty keeps the items already shown.
        if (mode == 0) {
            if (data != null && data.size() > 0) {
                bottomItems.clear();
                bottomItems.addAll(data);
                adapter.notifyDataSetChanged();
                vp3BottomRecycler.scrollToPosition(0);
            }

        } else if (data != null && data.size() > 0) {

            bottomItems.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more lowers the page again; for example page 2 that comes back empty
            // leaves page at 1.
            page--;
            ToastUtils.show("没有更多数据");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @OnClick(R.id.all_load_fail)
    public void onClick(View view) {
        // all_load_fail is the only id bound to this method.
        if (view.getId() == R.id.all_load_fail) {
            allProgressLl.setVisibility(View.VISIBLE);
            allLoadFailRl.setVisibility(View.GONE);
            loadBottom(0);

        }

    }
}
