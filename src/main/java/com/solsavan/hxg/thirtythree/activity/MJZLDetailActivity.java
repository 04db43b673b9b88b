/*
 * Fills a header from the mj_* intent extras and pages the column's articles into one RecyclerView
 * through request 10047. page holds the page last asked for, and items holds the articles shown so
 * far. The loadType given to HttpManager comes back as response.mode, so onSuccess replaces items
 * for mode 0 and appends to it for mode 1. Pull-to-refresh is off, so load-more is the only way
 * past page 1.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.MjzlDetailAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.solsavan.hxg.thirtythree.utils.image.RoundedCornersTransform;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名家专栏详情: the columnist from the mj_* extras (ColumnListAdapter, MjzlMainAdapter) over their
 * articles, asked for by the column id (10047), paged by load-more.
 */
public class MJZLDetailActivity extends BaseActivity implements EventSource {

    SmartRefreshLayout liveRefresh;
    View allProgress;
    View allLoadFailRl;
    MjzlDetailAdapter adapter;
    /**
     * This is the one list behind the adapter. Mode 0 clears and refills it, mode 1 adds to its
     * end, and setData gets the same list each time.
     */
    List<MJZLBean> items = new ArrayList<>();
    String columnId;
    /**
     * The page last requested, starting at 1. Load-more raises it before asking, and an empty or
     * failed load-more lowers it back, so the next attempt asks for the same page.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mjzl_detail);
        columnId = getIntent().getStringExtra("mj_id");
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("mj_name"));
        ((TextView) findViewById(R.id.mjzl_detail_name)).setText(getIntent().getStringExtra("mj_name"));
        ((TextView) findViewById(R.id.mjzl_detail_wzs)).setText("原创文章：" + getIntent().getStringExtra("mj_wzs"));
        ((TextView) findViewById(R.id.mjzl_detail_jj)).setText("简介:" + getIntent().getStringExtra("mj_jj"));
        ImageLoader.loadWithActivity(this, new RoundedCornersTransform(this), getIntent().getStringExtra("mj_img"),
                (ImageView) findViewById(R.id.mjzl_detail_img), R.mipmap.touxiang);
        // one star per recommendation point, as in the column lists
        LinearLayout stars = findViewById(R.id.mjzl_detail_tj);
        // mj_tj must be a whole-number string, since Integer.parseInt throws on null or
        // non-numeric text. For example, "3" adds three star images.
        for (int i = 0; i < Integer.parseInt(getIntent().getStringExtra("mj_tj")); i++) {
            ImageView star = new ImageView(this);
            star.setBackgroundResource(R.mipmap.tj_xx);
            stars.addView(star);
        }

        RecyclerView recycler = findViewById(R.id.live_recycle);
        adapter = new MjzlDetailAdapter(recycler, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        allProgress = findViewById(R.id.all_progress);
        allLoadFailRl = findViewById(R.id.all_load_fail_rl);
        liveRefresh = findViewById(R.id.live_refresh);
        // Only load-more is enabled; the first page comes from onCreate and from the failure
        // panel.
        liveRefresh.setEnableRefresh(false);
        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that loadArticles sends the new number.
                page++;
                loadArticles(1);
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.all_load_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the spinner again and hides the failure panel, then asks for the
                // current page with mode 0.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadArticles(0);
            }
        });
        loadArticles(0);
    }

    /** loadType 0 shows the first page, 1 appends the next one */
    private void loadArticles(int loadType) {
        Map<String, String> map = ApiClient.serviceIdPageParams("App.Mixed_Cnfol.Zl", columnId, page);
        HttpManager.getInstance().request(this, map, this, 10047, 1, loadType);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        allProgress.setVisibility(View.GONE);
        // A null data is handled like a refused reply: its msg is shown and the list keeps what it
        // had.
        if (response.data == null) {
            showToast(response.msg);
        } else if (response.mode == 0) {
            items.clear();
            // The first page replaces whatever was shown before, so a retry never leaves
            // duplicates.
            items.addAll((List<MJZLBean>) response.data);
            adapter.setData(items);
        } else if (((List<MJZLBean>) response.data).size() == 0) {
            // nothing past the last page: ask for the same page next time
            page--;
            showToast("暂无更多数据");
        } else {
            items.addAll((List<MJZLBean>) response.data);
            adapter.setData(items);
        }
        // This runs on every success path so the load-more footer stops spinning; the mode-1
        // failure path calls it itself.
        liveRefresh.finishLoadMore();
    }

    @Override
    public void onFailure(ApiResponse response) {
        allProgress.setVisibility(View.GONE);
        // A failed first load swaps in the failure panel with its retry button. A failed load-more
        // only undoes the page step and shows a toast, keeping the items already loaded.
        if (response.mode == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
        } else {
            page--;
            liveRefresh.finishLoadMore();
            showToast("网络有点问题，请稍后重试！");
        }
    }
}
