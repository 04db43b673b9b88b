/*
 * Shows one list of items fetched from a single service call, with retry, pull-to-refresh and
 * shortcut buttons. The first request starts in lazyLoad with the progress bar showing.
 * Pull-to-refresh and the failure text's click both repeat the same request. The HTTP layer calls
 * back into onSuccess or onFailure, which toggle the progress and failure views, replace the list
 * and close the refresh indicator. Load-more never fetches anything: it only closes at once with
 * an "all loaded" toast.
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
import com.solsavan.hxg.thirtythree.activity.HomeBtnActivity;
import com.solsavan.hxg.thirtythree.activity.HqItemActivity;
import com.solsavan.hxg.thirtythree.adapter.SilverZtAdapter;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.SilverZTBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoicenessFragment extends BaseFragment implements EventSource {
  @Bind(R.id.choiceness_progress)
  ProgressBar choicenessProgress;
  @Bind(R.id.choiceness_recycler)
  RecyclerView choicenessRecycler;
  @Bind(R.id.choiceness_fail)
  TextView choicenessFail;
  @Bind(R.id.choiceness_refresh)
  SmartRefreshLayout choicenessRefresh;
  /**
   * Holds the current list. It is cleared and refilled on each successful load instead of being
   * replaced.
   */
  List<SilverZTBean> items = new ArrayList<>();
  SilverZtAdapter adapter;
    Context context;
  @Override
  protected void lazyLoad() {
      choicenessProgress.setVisibility(View.VISIBLE);
      requestData(0);
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout is inflated without a parent, and the recycler must be set up here before
    // lazyLoad's first request returns.
    View root = inflater.inflate(R.layout.fragment_choiceness, null);
      ButterKnife.bind(this, root);
      context = getActivity();
      setupRecycler();
    return root;
  }

  private void setupRecycler() {
    adapter = new SilverZtAdapter(choicenessRecycler, context);
    choicenessRecycler.setLayoutManager(new LinearLayoutManager(context));
    choicenessRecycler.setAdapter(adapter);
    // Nested scrolling is turned off so the list scrolls as one with the refresh layout around it.
    choicenessRecycler.setNestedScrollingEnabled(false);

    choicenessRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
          requestData(0);
      }
    });
    choicenessRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
          choicenessRefresh.finishLoadMore();
          ToastUtils.show("已全部加载");
      }
    });
  }

  /**
   * Every call uses the same service name and request code 10069, and loadType is passed through
   * unchanged. All callers here pass 0.
   */
  private void requestData(int loadType) {
    Map<String, String> params = new HashMap<>();
      params.put("service", "App.Mixed_Silver.Zt");
    HttpManager.getInstance().request(context, params, this, 10069, 1, loadType);
  }

  @OnClick({
          R.id.choiceness_bywd, R.id.choiceness_tzlc, R.id.choiceness_byxy
          ,R.id.choiceness_hq, R.id.choiceness_fail})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.choiceness_bywd:
          openChannel("20","白银问答");
          break;
      case R.id.choiceness_tzlc:
          openChannel("18","白银学院");
          break;
      case R.id.choiceness_byxy:
          openChannel("21","投资理财");
          break;
      case R.id.choiceness_hq:
          startActivity(new Intent(context, HqItemActivity.class));
          break;
      case R.id.choiceness_fail:
          // The progress bar is shown and the failure text hidden before retrying, so the result
          // callbacks start from a known state.
          choicenessProgress.setVisibility(View.VISIBLE);
          choicenessFail.setVisibility(View.GONE);
          requestData(0);
          break;
    }
  }
  /**
   * HomeBtnActivity receives the channel number under "channelNumber" and the heading under
   * "title".
   */
  private void openChannel(String channel,String title){
      startActivity(new Intent(context, HomeBtnActivity.class)
              .putExtra("channelNumber",channel).putExtra("title",title));
  }


    @Override
    public void onSuccess(ApiResponse data) {
        // Both indicators are hidden before the result is checked, so each outcome below starts
        // with them cleared.
        choicenessProgress.setVisibility(View.GONE);
        choicenessFail.setVisibility(View.GONE);
        // Only a non-null result with mode 0 updates the list. A non-null result with any other
        // mode changes nothing past hiding the indicators.
        if (data.data != null && data.mode == 0) {
            // The unchecked cast depends on the HTTP layer returning a list of SilverZTBean for
            // request code 10069.
            List<SilverZTBean> list = (List<SilverZTBean>) data.data;
            items.clear();
            items.addAll(list);
            adapter.setData(items);
            adapter.notifyDataSetChanged();
            choicenessRefresh.finishRefresh();
        } else if (data.data == null) {
            // A refusal without data is handled as a failure.
            onFailure(data);
        }
    }

    @Override
    public void onFailure(ApiResponse data) {
        // Results with mode other than 0 are ignored here, so the refresh indicator is not closed
        // for them.
        if (data.mode == 0) {
            choicenessProgress.setVisibility(View.GONE);
            choicenessFail.setVisibility(View.VISIBLE);
            choicenessRefresh.finishRefresh();
        }
    }
}
