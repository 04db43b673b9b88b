/*
 * Shows the user's collected items as a pull-to-refresh, load-more list. onCreate binds the views,
 * registers for EventBus events, sets up the list and requests the first page. Each request goes
 * through HttpManager with this activity as the callback, and the reply arrives in onSuccess or
 * onFailure. The page counter and the collections list are shared state: the refresh, load-more,
 * retry and event paths set page before calling loadData, and the callbacks rewrite collections in
 * place for the adapter. Registering in onCreate is paired with unregistering in onDestroy.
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
import com.solsavan.hxg.thirtythree.adapter.CollectionAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.CollectionBean;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list for request code 10059. Results and failures come back through onSuccess and
 * onFailure, where response.mode is compared with the 0/1 values that loadData receives as mode.
 */
public class MyCollection extends BaseActivity implements View.OnClickListener,EventSource {

	@Bind(R.id.title_name)
	TextView titleName;
	@Bind(R.id.live_recycle)
	RecyclerView liveRecycle;
	@Bind(R.id.all_progress)
	ProgressBar allProgress;
	@Bind(R.id.all_load_fail_rl)
	RelativeLayout allLoadFailRl;
	@Bind(R.id.live_refresh)
	SmartRefreshLayout liveRefresh;
	@Bind(R.id.all_load_fail)
	TextView all_load_fail;

	/**
	 * 1-based page number sent by loadData. Refresh and the refresh event reset it to 1, load-more
	 * raises it first, and a failed load-more lowers it again. For example, page 3 goes to 4 for
	 * the request and back to 3 if it fails.
	 */
	int page = 1;
	/**
	 * The adapter is given this same list object, so results are applied with clear and addAll
	 * followed by notifyDataSetChanged, rather than by assigning a new list.
	 */
	List<CollectionBean> collections = new ArrayList<>();
	CollectionAdapter adapter;
	LinearLayoutManager layoutManager;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection);
		ButterKnife.bind(this);
		context = this;
		EventBus.getDefault().register(this);
		initViews();
		loadData(0);
	}

	private void initViews() {
		// The progress bar stays visible until the first reply, since both callbacks hide it.
		allProgress.setVisibility(View.VISIBLE);
		titleName.setText("我的收藏");
		layoutManager = new LinearLayoutManager(context);
		adapter = new CollectionAdapter(context, collections);
		liveRecycle.setLayoutManager(layoutManager);
		liveRecycle.setAdapter(adapter);

		liveRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				loadData(0);
			}
		});

		liveRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Advanced before the request so loadData sends the next page. onFailure steps it
				// back if this request fails.
				page++;
				loadData(1);
			}
		});
	}

	/**
	 * Delivered on the main thread because the UI is touched here. Only the source
	 * "RefreshCollectionClass" triggers a reload from page 1, with the loading dialog that the
	 * callbacks hide.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshBean bean) {
		if (bean.getSource().equals("RefreshCollectionClass")) {
			page = 1;
			showLoading(context);
			loadData(0);
		}
	}

	// mode: 0 = refresh, 1 = load more
	private void loadData(int mode) {
		Map<String, String> map = ApiClient.userTypePageParams("App.Comment_CollectCURD.Get_list", AppConfig.appCode, page);
		// Request code 10059 is the one onSuccess switches on. The mode travels with the request,
		// so the reply's response.mode tells a refresh from a load-more.
		HttpManager.getInstance().request(context, map, this, 10059, 1, mode);
	}

	@OnClick({R.id.title_back, R.id.all_load_fail})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			// Retry after a failed refresh: the panel is swapped for the progress bar and mode 0
			// is requested with the current page.
			case R.id.all_load_fail:
				allProgress.setVisibility(View.VISIBLE);
				allLoadFailRl.setVisibility(View.GONE);
				loadData(0);
				break;
		}
	}

	@Override
	public void onSuccess(ApiResponse response) {
		allProgress.setVisibility(View.GONE);
		allLoadFailRl.setVisibility(View.GONE);
		hideLoading();
		switch (response.requestCode){
			case 10059 :
				if(response.data!=null){
					if (response.mode == 0) {
						List<CollectionBean> list = (List<CollectionBean>) response.data;
						// An empty first page empties the list and shows a non-clickable message,
						// so tapping it does not retry.
						if(list.size()==0){
							collections.clear();
							adapter.notifyDataSetChanged();
							allLoadFailRl.setVisibility(View.VISIBLE);
							all_load_fail.setText("暂无收藏,快去收藏点喜欢的新闻吧~~");
							all_load_fail.setClickable(false);
						}else {
							collections.clear();
							collections.addAll(list);
							adapter.notifyDataSetChanged();
						}
						liveRefresh.finishRefresh();
					} else if (response.mode == 1) {
						List<CollectionBean> list = (List<CollectionBean>) response.data;
						if(list.size()==0){
							showToast("暂无更多数据");
						}else {
							collections.addAll(list);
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
		hideLoading();
		// Mode 0 ends the refresh and shows the retry panel, made clickable again because an empty
		// first page turns that off. Any other mode ends load-more and undoes its page increment.
		if (response.mode == 0) {
			liveRefresh.finishRefresh();
			allProgress.setVisibility(View.GONE);
			allLoadFailRl.setVisibility(View.VISIBLE);
			all_load_fail.setText("网络加载失败，请点击重试");
			all_load_fail.setClickable(true);
		} else {
			liveRefresh.finishLoadMore();
			page--;
			showToast("加载失败,请检查网络后重试！");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
