/*
 * Builds a screen of three lists, each filled by its own request: a column list shown three
 * entries at a time (request 10047), a horizontal blog strip (10046) and a paged lesson list
 * (10048). lazyLoad sends all three requests. The shared onSuccess and onFailure callbacks tell
 * them apart by requestCode, and for the lesson list also by response.mode, where 0 is a first
 * load and 1 is a load-more. mjzlAll holds every fetched column entry, while mjzlShown holds the
 * current slice of up to three. page is raised before a load-more and lowered again when that load
 * returns nothing or fails.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.solsavan.hxg.thirtythree.activity.HqActivity;
import com.solsavan.hxg.thirtythree.activity.MoreFindActivity;
import com.solsavan.hxg.thirtythree.adapter.ColumnListAdapter;
import com.solsavan.hxg.thirtythree.adapter.QhbkAdapter;
import com.solsavan.hxg.thirtythree.adapter.QhktAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;
import com.solsavan.hxg.thirtythree.bean.QHBKBean;
import com.solsavan.hxg.thirtythree.bean.QHKTBean;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KDFragment extends BaseFragment implements View.OnClickListener, EventSource {
    @Bind(R.id.kd_mjzl_progress)
    ProgressBar kdMjzlProgress;
    @Bind(R.id.kd_mjzl_recycler)
    RecyclerView kdMjzlRecycler;
    @Bind(R.id.kd_mjzl_fail)
    TextView kdMjzlFail;
    @Bind(R.id.kd_qhbk_progress)
    ProgressBar kdQhbkProgress;
    @Bind(R.id.kd_qhbk_recycler)
    RecyclerView kdQhbkRecycler;
    @Bind(R.id.kd_qhbk_fail)
    TextView kdQhbkFail;
    @Bind(R.id.kd_qhkt_progress)
    ProgressBar kdQhktProgress;
    @Bind(R.id.kd_qhkt_recycler)
    RecyclerView kdQhktRecycler;
    @Bind(R.id.kd_qhkt_fail)
    TextView kdQhktFail;
    @Bind(R.id.kd_refresh)
    SmartRefreshLayout kd_refresh;


    Context context;
    /**
     * Index in mjzlAll of the first entry not yet shown; after each slice it points just past that
     * slice.
     */
    private int mjzlOffset = 0;
    /**
     * Page sent with lesson requests; lazyLoad and retries reuse its current value instead of
     * resetting it to 1.
     */
    private int page = 1;
    List<MJZLBean> mjzlAll = new ArrayList<>();
    /**
     * Passed to the ColumnListAdapter constructor; showMoreMjzl edits this list in place and then
     * notifies the adapter.
     */
    List<MJZLBean> mjzlShown = new ArrayList<>();
    //期货博客
    QhbkAdapter qhbkAdapter;
    /**
     * Passed to the QhbkAdapter constructor and replaced in place by onSuccess.
     */
    List<QHBKBean> qhbkItems = new ArrayList<>();
    LinearLayoutManager qhbkLayoutManager;
    //名家专栏
    ColumnListAdapter mjzlAdapter;
    LinearLayoutManager mjzlLayoutManager;
    //期货课堂
    QhktAdapter qhktAdapter;
    LinearLayoutManager qhktLayoutManager;
    /**
     * Given to the lesson adapter through setData after each change.
     */
    List<QHKTBean> qhktItems = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        // All three send 0 for a first load; only the load-more listener sends 1.
        loadMjzl(0);
        loadQhbk(0);
        loadQhkt(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_kd, null);
        // Binding has to come before initViews, which uses the bound lists and the refresh layout.
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        //名家专栏
        mjzlAdapter = new ColumnListAdapter(context, mjzlShown, this);
        mjzlLayoutManager = new LinearLayoutManager(context);
        kdMjzlRecycler.setLayoutManager(mjzlLayoutManager);
        kdMjzlRecycler.setAdapter(mjzlAdapter);
        //期货博客
        qhbkLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        qhbkAdapter = new QhbkAdapter(context, this, qhbkItems);
        kdQhbkRecycler.setLayoutManager(qhbkLayoutManager);
        kdQhbkRecycler.setAdapter(qhbkAdapter);
        //期货课堂
        qhktLayoutManager = new LinearLayoutManager(context);
        qhktAdapter = new QhktAdapter(kdQhktRecycler, context);
        kdQhktRecycler.setNestedScrollingEnabled(false);
        kdQhktRecycler.setLayoutManager(qhktLayoutManager);
        kdQhktRecycler.setAdapter(qhktAdapter);
        kd_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                loadQhkt(1);
            }
        });

    }

    private void loadQhbk(int state) {
        // The blog and column requests always ask for page 1 of their channel; only the lesson
        // request uses page.
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Bk", "9", 1);
        HttpManager.getInstance().request(getActivity(), map, this, 10046, 1, state);
    }

    private void loadMjzl(int state) {
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Zl", "2", 1);
        HttpManager.getInstance().request(getActivity(), map, this, 10047, 1, state);
    }

    private void loadQhkt(int state) {
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Zx", "1902", page);
        HttpManager.getInstance().request(getActivity(), map, this, 10048, 1, state);
    }

    /**
     * Example with 7 entries: the first call shows 0 to 2 and sets the offset to 3, the second
     * shows 3 to 5 and sets 6, the third shows only 6 and sets 7, and the fourth shows a toast and
     * keeps the last slice. An empty mjzlAll goes straight to the toast.
     */
    private void showMoreMjzl() {
        if (mjzlOffset + 3 <= mjzlAll.size()) {
            mjzlShown.clear();
            for (int i = mjzlOffset; i < mjzlOffset + 3; i++) {
                mjzlShown.add(mjzlAll.get(i));
            }
            mjzlOffset = mjzlOffset + 3;
            mjzlAdapter.notifyDataSetChanged();
        } else if (mjzlOffset != mjzlAll.size()) {
            mjzlShown.clear();
            for (int i = mjzlOffset; i < mjzlAll.size(); i++) {
                mjzlShown.add(mjzlAll.get(i));
            }
            mjzlOffset = mjzlAll.size();
            mjzlAdapter.notifyDataSetChanged();
        } else if (mjzlOffset == mjzlAll.size()) {
            ToastUtils.show("请点击查看更多进行查看~");
        }

    }

    @Override
    @OnClick({R.id.kd_hq, R.id.kd_mjzl_other, R.id.kd_mjzl_more, R.id.kd_qhbk_more, R.id.kd_qhkt_fail, R.id.kd_qhbk_fail, R.id.kd_mjzl_fail})
    public void onClick(View v) {
        // One handler serves all seven views bound in the binder; each retry case shows its
        // progress bar and hides its fail text before it sends a first load again.
        switch (v.getId()) {
            case R.id.kd_hq://点击行情
                startActivity(new Intent(context, HqActivity.class));
                break;
            case R.id.kd_qhkt_fail: //期货课堂重新加载
                kdQhktProgress.setVisibility(View.VISIBLE);
                kdQhktFail.setVisibility(View.GONE);
                loadQhkt(0);
                break;
            case R.id.kd_qhbk_fail://期货博客重新加载
                kdQhbkProgress.setVisibility(View.VISIBLE);
                kdQhbkFail.setVisibility(View.GONE);
                loadQhbk(0);
                break;
            case R.id.kd_mjzl_fail://名家专栏重新加载
                kdMjzlProgress.setVisibility(View.VISIBLE);
                kdMjzlFail.setVisibility(View.GONE);
                loadMjzl(0);
                break;
            case R.id.kd_qhbk_more://期货博客更多
                // The extras give MoreFindActivity type 1 and a title; the column list's more
                // button sends type 2.
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "1").putExtra("title", "期货博客"));
                break;
            case R.id.kd_mjzl_other://名家专栏换一换
                showMoreMjzl();
                break;
            case R.id.kd_mjzl_more://名家专栏更多
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "2").putExtra("title", "名家专栏"));
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10046) {//期货博客
            if (response.data != null) {
                List list = (List) response.data;
                qhbkItems.clear();
                qhbkItems.addAll(list);
                qhbkAdapter.notifyDataSetChanged();
                kdQhbkProgress.setVisibility(View.GONE);
            }
        } else if (response.requestCode == 10047) {//名家专栏
            if (response.data != null) {
                List list = (List) response.data;
                // showMoreMjzl then picks the next slice of up to three entries from the new
                // mjzlAll.
                mjzlAll.clear();
                mjzlAll.addAll(list);
                showMoreMjzl();//显示三条
                kdMjzlProgress.setVisibility(View.GONE);
            }
        } else if (response.requestCode == 10048) {//期货课堂
            if (response.data != null) {
                // A first load replaces the lesson rows, so a retry never appends to old ones.
                if (response.mode == 0) {//初次加载
                    List list = (List) response.data;
                    qhktItems.clear();
                    qhktItems.addAll(list);
                    qhktAdapter.setData(qhktItems);
                    qhktAdapter.notifyDataSetChanged();
                    kdQhktProgress.setVisibility(View.GONE);
                } else if (response.mode == 1) {//加载更多
                    List list = (List) response.data;
                    // An empty page marks the end: page goes back to the last page that had data,
                    // so the next pull asks for the same page again.
                    if (list.size() != 0) {
                        qhktItems.addAll(list);
                        qhktAdapter.setData(qhktItems);
                        qhktAdapter.notifyDataSetChanged();
                    } else {
                        page -= 1;
                        ToastUtils.show("暂无更多数据");
                    }
                    // Runs in both branches of a load-more, so the footer animation ends whether
                    // or not rows were added.
                    kd_refresh.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Mode 0 failures show the section's fail text; any other mode counts as a failed lesson
        // load-more, whatever the request code.
        if (response.mode == 0) {
            if (response.requestCode == 10046) {//期货博客
                kdQhbkFail.setVisibility(View.VISIBLE);
                kdQhbkProgress.setVisibility(View.GONE);
            } else if (response.requestCode == 10047) {//名家专栏
                kdMjzlProgress.setVisibility(View.GONE);
                kdMjzlFail.setVisibility(View.VISIBLE);
            } else if (response.requestCode == 10048) {
                kdQhktProgress.setVisibility(View.GONE);
                kdQhktFail.setVisibility(View.VISIBLE);
            }
        } else {
            // Undoes the increment made in onLoadMore, so the next pull retries the same page.
            page -= 1;
            kd_refresh.finishLoadMore();
            ToastUtils.showError("网络加载失败，请检查网络后重试！");
        }

    }
}
