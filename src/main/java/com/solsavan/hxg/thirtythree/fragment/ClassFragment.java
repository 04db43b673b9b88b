/*
 * Shows one channel's items in a two-column grid with paged load-more. The channel id travels in
 * the fragment arguments. lazyLoad resets the page and asks for the first page. Load-more advances
 * the page and asks again. onSuccess replaces or appends the data depending on the response mode,
 * and a null or empty page steps the page number back. Pull-to-refresh only animates and never
 * requests data. The failure view's click repeats the request.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.solsavan.hxg.thirtythree.adapter.ClassAdapter;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ClassFragment extends BaseFragment implements View.OnClickListener, EventSource {
  @Bind(R.id.all_progress_ll)
  LinearLayout allProgressLl;
  @Bind(R.id.vp3_bottom_recycler)
  RecyclerView vp3BottomRecycler;
  @Bind(R.id.all_load_fail)
  TextView allLoadFail;
  @Bind(R.id.all_load_fail_rl)
  RelativeLayout allLoadFailRl;
  @Bind(R.id.vp3_refresh)
  SmartRefreshLayout vp3Refresh;

  /*
   * 控件
   */
  private ClassAdapter adapter;
  private GridLayoutManager layoutManager;
  /*
   * 数据
   */
  String channelId;

  /**
   * Starts at 0, and lazyLoad sets it back to 0. Load-more increments it before asking and steps it
   * back when the request fails or returns nothing. For example, 2 becomes 3 for the request and
   * returns to 2 on an empty page.
   */
  int page;

  /**
   * This list is passed to ClassAdapter when it is built, and applyData changes it in place and
   * then notifies the adapter.
   */
  private List<HomeBean.Bottom> bottomItems = new ArrayList<>();

  /*
   * 上下文
   */
  Context context;

  /** For the system, which makes the fragment again; createView reads channelId back. */
  public ClassFragment() {
  }

  public ClassFragment(String channelId) {
    this.channelId = channelId;
    // The id is stored under "channelId", the key that createView reads back.
    Bundle arguments = new Bundle();
    arguments.putString("channelId", channelId);
    setArguments(arguments);
  }

    @Override
    protected void lazyLoad() {
        // Resetting here means that reopening the fragment always starts again from page 0,
        // whatever load-more reached before.
        page = 0;
        requestData(0);
    }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.vp3_recycler, null);
      ButterKnife.bind(this, root);
      // The field is read back from the arguments, so a recreated fragment built through the
      // no-argument constructor still gets its channel.
      channelId = getArguments().getString("channelId");
      context = getActivity();
      setupRecycler();
    return root;
  }

  /**
   * 请求数据
   */
  private void requestData(int loadType) {
    // The current page is sent with the request, so page must already be advanced before a
    // load-more call.
    Map<String, String> params = ApiClient.channelPageParams(channelId, page);
    // Request code 10006 is the only code that onSuccess acts on. loadType is the mode that
    // onSuccess and onFailure then branch on.
    HttpManager.getInstance().request(getActivity(), params, this, 10006,
        2, loadType);
  }

  //设置RecyclerView
  private void setupRecycler() {
    adapter = new ClassAdapter(getActivity(),this,"2",bottomItems);
    layoutManager = new GridLayoutManager(getActivity(),2);
    vp3BottomRecycler.setLayoutManager(layoutManager);
    vp3BottomRecycler.setAdapter(adapter);

    //监听刷新事件
    vp3Refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh only closes the indicator after 1500 ms. No request is made, and the shown data
        // stays the same.
        vp3Refresh.finishRefresh(1500);
      }
    });
    vp3Refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, and the failure paths undo the step.
        page += 1;
        requestData(1);
      }
    });
  }
  @Override
  public void onSuccess(ApiResponse data) {
    // Responses with another request code are ignored. A null result is handled as a failure.
    if (data.requestCode == 10006) {//查询频道数据结果
      // 隐藏进度指示控件
      allProgressLl.setVisibility(View.GONE);
      allLoadFailRl.setVisibility(View.GONE);
      if (data.data != null) {
        // Mode 0 replaces the grid, mode 1 appends to it, and each mode closes only its own
        // indicator.
        if (data.mode == 0) {//设置底部数据
          applyData((List<HomeBean.Bottom>) data.data, 0);
          vp3Refresh.finishRefresh();
        } else if (data.mode == 1) {//添加底部数据
          applyData((List<HomeBean.Bottom>) data.data, 1);
          vp3Refresh.finishLoadMore();
        }
      } else {
        onFailure(data);
      }
    }
  }

  @Override
  public void onFailure(ApiResponse data) {
    //如果查询频道列表失败,给出页面提示,并在点击后重新请求
    if (data.mode == 0) {
      allLoadFailRl.setVisibility(View.VISIBLE);
      allProgressLl.setVisibility(View.GONE);
      vp3Refresh.finishRefresh();
    } else if (data.mode == 1) {//加载失败后提示重新加载

      // The failed page is undone so the next load-more asks for the same page again. For example,
      // 3 goes back to 2, and the next attempt asks for 3.
      page -= 1;
      ToastUtils.show("加载失败,请检查网络后重试");
      vp3Refresh.finishLoadMore();
    }
  }

  /**
   * 处理底部数据
   */
  private void applyData(List<HomeBean.Bottom> datas, int loadType) {
    // An empty first page leaves the old items in place.
    if (loadType == 0) {
      if (datas != null && datas.size() > 0) {
        bottomItems.clear();
        bottomItems.addAll(datas);
        adapter.notifyDataSetChanged();
        // The view scrolls back to the top only after a replace, not after an append.
        vp3BottomRecycler.scrollToPosition(0);
      }
    } else {
      if (datas != null && datas.size() > 0) {
        bottomItems.addAll(datas);
        adapter.notifyDataSetChanged();
      } else {

        // Only this path and onFailure's mode 1 branch step the page back, and a single response
        // reaches just one of them.
        page -= 1;
        ToastUtils.show("没有更多数据");
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  @OnClick({
      R.id.all_load_fail
  })
  public void onClick(View v) {
    // The retry uses mode 0, so a success replaces the grid, and the current page value is sent
    // unchanged.
    switch (v.getId()) {
      case R.id.all_load_fail:
        allProgressLl.setVisibility(View.VISIBLE);
        allLoadFailRl.setVisibility(View.GONE);
        //请求底部数据
        requestData(0);
        break;
    }
  }
}
