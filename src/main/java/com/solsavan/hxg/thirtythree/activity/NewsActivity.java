/*
 * Lists items for one channel, whose title and id arrive as intent extras, in a pull-to-refresh,
 * load-more list. onCreate shows the loading dialog, builds the list from the channel id and
 * requests the first page. loadData then turns the channel id and page into a request code and
 * parameters for HttpManager, with this activity as the callback. onSuccess fills the list for the
 * matching request code and onFailure ends the indicators. channelId must be set in initViews
 * before any loadData call.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.CommentAdapter;
import com.solsavan.hxg.thirtythree.adapter.ProblemAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.FuturesBean;
import com.solsavan.hxg.thirtythree.bean.ProblemBean;
import com.solsavan.hxg.thirtythree.bean.TtBean;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "channalId" extra selects both the adapter and the request code. Request code 10013 fills
 * the problem list and 10030 the TtBean list.
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener, EventSource {

	@Bind(R.id.title_name)
	TextView title_name;
	@Bind(R.id.live_recycle)
	RecyclerView live_recycle;
	@Bind(R.id.live_refresh)
	SmartRefreshLayout live_refresh;

	private LinearLayoutManager layoutManager;
	/**
	 * Only one of the two adapters is created, depending on channelId; the other stays null.
	 */
	private ProblemAdapter problemAdapter;
	private CommentAdapter ttAdapter;

	private List<ProblemBean> problemList = new ArrayList<>();
	private List<TtBean> ttList = new ArrayList<>();
	private List<FuturesBean> futuresList = new ArrayList<>();

	String channelId;
	int tabIndex = 0;

	/**
	 * 1-based page number used by most channels. Refresh resets it to 1, load-more raises it
	 * first, and a failed load-more lowers it again.
	 */
	int page = 1;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_recycle);
		ButterKnife.bind(this);
		// The loading dialog is shown before the first request. onSuccess and onFailure both hide
		// it, whatever the request code.
		showLoading(this);
		context = this;
		initViews();
		loadData(0);
	}

	private void initViews() {
		title_name.setText(getIntent().getStringExtra("titleName"));
		channelId = getIntent().getStringExtra("channalId");
		// "55" uses the problem adapter. Every other id, including "60", "nyhj", "gold" and
		// "silver", uses CommentAdapter with the TtBean list.
		if (channelId.equals("55")) {
			problemAdapter = new ProblemAdapter(live_recycle, context);
			problemAdapter.setData(problemList);
			layoutManager = new LinearLayoutManager(context);
			live_recycle.setLayoutManager(layoutManager);
			live_recycle.setAdapter(problemAdapter);
		} else {
			ttAdapter = new CommentAdapter(live_recycle, context, "2");
			ttAdapter.setData(ttList);
			layoutManager = new LinearLayoutManager(context);
			live_recycle.setLayoutManager(layoutManager);
			live_recycle.setAdapter(ttAdapter);
		}

		live_refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				loadData(0);
			}
		});

		live_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				page++;
				loadData(1);
			}
		});
	}

	// mode: 0 = refresh, 1 = load more
	private void loadData(int mode) {
		if (channelId.equals("55")) {
			// Channel "55" sends an empty map with no page, so refresh and load-more ask for the
			// same thing.
			HashMap<String, String> map = new HashMap<>();
			HttpManager.getInstance().request(context, map, this, 10013, 2, mode);
		} else if (channelId.equals("60")) {
			// "60", "gold" and "silver" send the same page-only parameters and differ only in
			// request code.
			Map<String, String> map = ApiClient.pageParams(page);
			HttpManager.getInstance().request(context, map, this, 10023, 2, mode);
		} else if (channelId.equals("nyhj")) {
			Map<String, String> map = ApiClient.channelPageParams("nyhj",page);
			HttpManager.getInstance().request(context, map, this, 10025, 2, mode);
		}else if (channelId.equals("gold")) {
			Map<String, String> map = ApiClient.pageParams(page);
			HttpManager.getInstance().request(context, map, this, 10026, 2, mode);
		} else if (channelId.equals("silver")) {
			Map<String, String> map = ApiClient.pageParams(page);
			HttpManager.getInstance().request(context, map, this, 10027, 2, mode);
		} else {
			// Any other id is sent as the channel name with the page, under request code 10030.
			Map<String, String> map = ApiClient.channelPageParams(channelId, page);
			HttpManager.getInstance().request(context, map, this, 10030, 2, mode);
		}
	}

	@OnClick({R.id.title_back})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
		}
	}

	@Override
	public void onSuccess(ApiResponse response) {
		// 10030 shows the server message when data is null. Other codes, such as 10023
		// through 10027, leave the lists untouched.
		switch (response.requestCode) {
			case 10030:
				if (response.data == null) {
					ToastUtils.show(response.msg);
				} else {
					// Mode 0 clears first, so a refresh replaces the list while a load-more
					// appends. For example, 10 items plus a 10-item second page give 20.
					if (response.mode == 0) ttList.clear();
					ttList.addAll((List<TtBean>) response.data);
					ttAdapter.notifyDataSetChanged();
				}
				// Both indicators are ended because this case does not check mode.
				live_refresh.finishRefresh();
				live_refresh.finishLoadMore();
				break;
			case 10013:
				if (response.data != null) {
					if (response.mode == 0) {
						List<ProblemBean> problems = (List<ProblemBean>) response.data;
						problemList.clear();
						problemList.addAll(problems);
						problemAdapter.setData(problemList);
						problemAdapter.notifyDataSetChanged();
						live_refresh.finishRefresh();
					} else {
						live_refresh.finishLoadMore();
					}
				} else {
					// A refusal without data is handled as a failure.
					onFailure(response);
				}
				break;
		}
		// Runs after the switch for every request code, including codes with no case.
		hideLoading();
	}

	@Override
	public void onFailure(ApiResponse response) {
		// The same handling applies to every request code; a failed load-more asks for the same
		// page again next time.
		if (response.mode == 1) page--;
		showToast("加载失败，请刷新重试！");
		hideLoading();
		live_refresh.finishRefresh();
		live_refresh.finishLoadMore();
	}
}
