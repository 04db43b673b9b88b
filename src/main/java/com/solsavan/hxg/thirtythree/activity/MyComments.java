/*
 * Shows the comments the user has posted as a pull-to-refresh, load-more list. onCreate binds the
 * views, sets up the list and requests the first page. Replies come back through onSuccess and
 * onFailure under request code 10052, and response.mode separates a refresh (0) from a load-more
 * (1). The page counter and the comments list are shared between the listeners and the callbacks,
 * and the adapter reads the list in place.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.CommentListAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyComments extends BaseActivity implements View.OnClickListener, EventSource {
	@Bind(R.id.title_name)
	TextView titleName;
	@Bind(R.id.live_recycle)
	RecyclerView liveRecycle;
	@Bind(R.id.live_refresh)
	SmartRefreshLayout liveRefresh;
	@Bind(R.id.all_progress)
	ProgressBar allProgress;
	@Bind(R.id.all_load_fail)
	TextView allLoadFail;
	@Bind(R.id.all_load_fail_rl)
	RelativeLayout allLoadFailRl;

	/**
	 * 1-based page number sent by loadData. Refresh resets it to 1, and load-more raises it before
	 * the request.
	 */
	int page = 1;
	/**
	 * Handed to the adapter as the same object, so it is changed with clear and addAll and then
	 * notifyDataSetChanged.
	 */
	List<GCLTBean> comments = new ArrayList<>();
	CommentListAdapter adapter;
	LinearLayoutManager layoutManager;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_recycle);
		ButterKnife.bind(this);
		context = this;
		initViews();
		loadData(0);
	}

	private void initViews() {
		titleName.setText("我的发布");
		adapter = new CommentListAdapter(comments,context);
		layoutManager = new LinearLayoutManager(context);
		liveRecycle.setItemAnimator(null);
		liveRecycle.setLayoutManager(layoutManager);
		liveRecycle.setAdapter(adapter);

		liveRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				loadData(0);
			}
		});

		liveRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener(){
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				page++;
				loadData(1);
			}
		});
	}

	// mode: 0 = refresh, 1 = load more
	private void loadData(int mode) {
		Map<String, String> map = ApiClient.userTypePageParams("App.Comment_CURD.User_list",AppConfig.appCode,page);
		HttpManager.getInstance().request(context, map, this, 10052, 1, mode);
	}

	@OnClick({R.id.title_back, R.id.all_load_fail})
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.title_back:
				finish();
				break;

			// Retry after a failed refresh: hides the panel, shows the progress bar and requests
			// mode 0 with the current page.
			case R.id.all_load_fail:
				allLoadFailRl.setVisibility(View.GONE);
				allProgress.setVisibility(View.VISIBLE);
				loadData(0);
				break;
		}
	}

	@Override
	public void onSuccess(ApiResponse response) {
		allProgress.setVisibility(View.GONE);
		allLoadFailRl.setVisibility(View.GONE);
		// These run for every reply before the request code is checked, and also before a
		// null-data reply is passed to onFailure.
		hideLoading();
		switch (response.requestCode){
			case 10052:
				if (response.data != null) {
					if (response.mode == 0) {
						List<GCLTBean> commentList = (List<GCLTBean>) response.data;
						// An empty first page empties the list and shows a non-clickable message
						// instead of the retry prompt.
						if(commentList.size()==0){
							comments.clear();
							adapter.notifyDataSetChanged();
							allLoadFailRl.setVisibility(View.VISIBLE);
							allLoadFail.setText("还没有发表过评论，快去发一条~~");
							allLoadFail.setClickable(false);
						}else {
							comments.clear();
							comments.addAll(commentList);
							adapter.notifyDataSetChanged();
						}

						liveRefresh.finishRefresh();
					} else if (response.mode == 1) {
						List<GCLTBean> commentList = (List<GCLTBean>) response.data;
						// An empty load-more page steps page back, so the next load-more asks for
						// the same page. For example, page 2 goes to 3, returns nothing, and drops
						// back to 2.
						if(commentList.size()==0){
							page--;
							ToastUtils.show("已全部加载");
						}else {
							comments.addAll(commentList);
							adapter.notifyDataSetChanged();
						}
						liveRefresh.finishLoadMore();
					}
				} else {
					// A refusal without data is handled as a failure.
					onFailure(response);
				}
				break;
		}
	}

	@Override
	public void onFailure(ApiResponse response) {
		allProgress.setVisibility(View.GONE);
		// A failed refresh shows the clickable retry panel. A failed load-more undoes its page
		// increment, ends the indicator and keeps the panel hidden. Unlike onSuccess, this method
		// does not call hideLoading.
		if (response.mode == 0) {
			liveRefresh.finishRefresh();
			allLoadFailRl.setVisibility(View.VISIBLE);
			allLoadFail.setText(R.string.load_fail_retry);
			allLoadFail.setClickable(true);
		} else {
			page--;
			liveRefresh.finishLoadMore();
			ToastUtils.show("加载失败，请稍后重试!");
			allLoadFailRl.setVisibility(View.GONE);
		}
	}
}
