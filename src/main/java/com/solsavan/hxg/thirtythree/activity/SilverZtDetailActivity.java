/*
 * Shows the detail list of one silver topic fetched from the server. onCreate binds the views, and
 * initViews reads the "detail_url" extra and attaches an adapter over the shared items list.
 * requestDetail then sends the request with this activity as the EventSource, so results return to
 * onSuccess or onFailure. Success replaces the items with the response's list. A failure, or a
 * response without data, hides the progress bar and shows the fail view, and a tap on that view
 * repeats the same request. Both outcomes end the refresh layout's refresh.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.adapter.SilverZtDetailAdapter;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.SilverZtDetailBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 白银专题详情
 */

public class SilverZtDetailActivity extends BaseActivity implements EventSource {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.silverzt_detail_progress)
    ProgressBar silverztDetailProgress;
    @Bind(R.id.silverzt_detail_recycler)
    RecyclerView silverztDetailRecycler;
    @Bind(R.id.silverzt_detail_fail)
    TextView silverztDetailFail;
    @Bind(R.id.silverzt_detail_refresh)
    SmartRefreshLayout silverztDetailRefresh;

    String detailUrl;
    /**
     * Starts at 1 and nothing here changes it, so every request, retries included, asks for page
     * 1.
     */
    int page = 1;
    SilverZtDetailAdapter adapter;
    /**
     * The single list the adapter is built on; onSuccess refills it in place rather than replacing
     * it.
     */
    List<SilverZtDetailBean.ListBean> items = new ArrayList<>();
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverzt_detail);
        ButterKnife.bind(this);
        // Must be set before initViews and requestDetail, which use it for the adapter, layout
        // manager and HTTP call.
        context = this;

        initViews();
        requestDetail();
    }

    private void initViews() {
        titleName.setText("专题详情");
        silverztDetailProgress.setVisibility(View.VISIBLE);

        // If the extra is absent this is null, and requestDetail passes that null on in the
        // request parameters.
        detailUrl = getIntent().getStringExtra("detail_url");

        adapter = new SilverZtDetailAdapter(items,context);

        silverztDetailRecycler.setLayoutManager(new LinearLayoutManager(context));
        silverztDetailRecycler.setAdapter(adapter);

    }

    private void requestDetail() {
        //专题详情接口
        Map<String,String> map = ApiClient.serviceIdPageParams("App.Mixed_App.Zt2",detailUrl,page);
        // This activity is passed as the EventSource, so the result arrives in onSuccess or
        // onFailure.
        HttpManager.getInstance().request(context,map,this,10070,1,0);
    }


    @OnClick({R.id.title_back, R.id.silverzt_detail_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Retry: the progress bar returns and the fail view hides before the request is sent
            // again with the same URL and page.
            case R.id.silverzt_detail_fail:
                silverztDetailProgress.setVisibility(View.VISIBLE);
                silverztDetailFail.setVisibility(View.GONE);

                requestDetail();

                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A response with no data is treated as a failure.
        if (response.data != null) {
            silverztDetailProgress.setVisibility(View.GONE);

            SilverZtDetailBean bean = (SilverZtDetailBean) response.data;
            // Clearing first means a second success replaces the list instead of appending to it.
            items.clear();
            items.addAll(bean.getList());
            adapter.setItems(items);

            silverztDetailRefresh.finishRefresh();
        } else {
            // A refusal without data offers the retry, as a failure does.
            onFailure(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // The items and adapter are left untouched, so rows from an earlier success stay under the
        // fail view.
        silverztDetailProgress.setVisibility(View.GONE);
        silverztDetailFail.setVisibility(View.VISIBLE);

        silverztDetailRefresh.finishRefresh();
    }
}
