/*
 * Shows one of three paged lists, chosen by the "type" intent extra, and fetches pages through
 * HttpManager with this activity as the EventSource that receives results. initViews picks the
 * layout manager and adapter for type "1", "2" or "3". loadData builds the matching request and
 * tags it with a request code, which onSuccess uses to pick the list to fill. pageIndex is shared
 * state: refresh resets it to 1, load-more increments it before requesting, and empty or failed
 * load-more results step it back. The mode travels with each request and returns in the response,
 * telling the callbacks whether to finish a refresh or a load-more.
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
import com.solsavan.hxg.thirtythree.adapter.MjzlMainAdapter;
import com.solsavan.hxg.thirtythree.adapter.QhbkCommentAdapter;
import com.solsavan.hxg.thirtythree.adapter.QhktCommentAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;
import com.solsavan.hxg.thirtythree.bean.QHBKBean;
import com.solsavan.hxg.thirtythree.bean.QHKTBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查看更多发现列表
 */
public class MoreFindActivity extends BaseActivity implements View.OnClickListener,EventSource {
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;
    /**
     * Read once from the intent and fixed for the activity's life; a value other than "1", "2" or
     * "3" leaves liveRecycle without an adapter and makes loadData send nothing.
     */
    String type;
    String title;
    Context context;

    //接口分页
    int pageIndex = 1;

    //type == 1
    LinearLayoutManager typeOneLayoutManager;
    QhbkCommentAdapter typeOneAdapter;
    /**
     * Handed to the adapter through setData after every change, so the adapter always sees this
     * same list object.
     */
    List<QHBKBean>  typeOneList = new ArrayList<>();

    //type ==2
    LinearLayoutManager typeTwoLayoutManager;
    MjzlMainAdapter typeTwoAdapter;
    /**
     * Passed to MjzlMainAdapter in its constructor, so onSuccess changes it in place and only
     * calls notifyDataSetChanged, never setData.
     */
    List<MJZLBean>  typeTwoList = new ArrayList<>();



    //type ==3
    LinearLayoutManager typeThreeLayoutManager;
    QhktCommentAdapter typeThreeAdapter;
    /**
     * Kept in step with typeThreeAdapter the same way as typeOneList, through setData after each
     * change.
     */
    List<QHKTBean>  typeThreeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids can be found in the inflated
        // layout.
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // Set before initViews because the layout managers and adapters are built from this
        // context.
        context = this;
        initViews();
        // The int argument is the load mode, not the intent type: 0 replaces the list, 1 appends
        // to it. onSuccess and onFailure branch on the same value through apiResponse.mode.
        loadData(0);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The spinner stays visible until a mode 0 callback hides it in onSuccess or onFailure.
        allProgress.setVisibility(View.VISIBLE);
        // Without these extras, type and title stay null and none of the adapter branches below
        // run.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            title= getIntent().getStringExtra("title");
        }
        titleName.setText(title);
        if ("1".equals(type)){
            typeOneLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(typeOneLayoutManager);
            typeOneAdapter = new QhbkCommentAdapter(liveRecycle, context,this);
            liveRecycle.setAdapter(typeOneAdapter);
        }else if ("2".equals(type)){
            typeTwoLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(typeTwoLayoutManager);
            typeTwoAdapter =new  MjzlMainAdapter(context,typeTwoList,this);
            liveRecycle.setAdapter(typeTwoAdapter);
        }else if ("3".equals(type)){
            typeThreeLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(typeThreeLayoutManager);
            typeThreeAdapter = new QhktCommentAdapter(liveRecycle, context,this);
            liveRecycle.setAdapter(typeThreeAdapter);
        }


        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 before a mode 0 load makes the refresh replace the list
                // with the first page.
                pageIndex = 1;
                loadData(0);

            }
        });

        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before requesting; an empty or failed page steps it back. For
                // example, on page 3 a pull-up asks for page 4, and an empty answer returns
                // pageIndex to 3.
                pageIndex++;
                loadData(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back, R.id.all_load_fail, R.id.all_load_fail_rl, R.id.live_refresh})
    public void onClick(View view) {
        // Clicks from all_load_fail_rl and live_refresh also arrive here but match no case, so
        // they do nothing.
        switch (view.getId()) {
            case R.id.all_load_fail:
                // Retry hides the failure panel, shows the spinner again and reloads in mode 0
                // with the current pageIndex.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadData(0);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 根据不同的type值，从网络请求数据
     */
    private void loadData(int mode) {
        if ("1".equals(this.type)){
            Map<String,String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Bk","9",pageIndex);
            HttpManager.getInstance().request(context,map,this,10046,1,mode);
        }else if ("2".equals(this.type)){
            Map<String,String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Zl","2",pageIndex);
            HttpManager.getInstance().request(context,map,this,10047,1,mode);
        }else if ("3".equals(this.type)){
            Map<String,String> map = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Zx","1902",pageIndex);
            HttpManager.getInstance().request(context,map,this,10048,1,mode);
        }
    }
    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // Mode 0 replaces the list. For example, a 10046 response with 20 items clears typeOneList
        // and refills it to exactly those 20.
        if (apiResponse.mode==0){
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            // When data is null the server message is shown and the previous list stays on screen.
            if (apiResponse.data!=null){
                // Branches on requestCode rather than type; loadData sends only the code for the
                // current type, so only the branch whose adapter was built runs.
                if (apiResponse.requestCode == 10046){
                    List<QHBKBean> list = (List<QHBKBean>) apiResponse.data;
                    typeOneList.clear();
                    typeOneList.addAll(list);
                    typeOneAdapter.setData(typeOneList);
                    typeOneAdapter.notifyDataSetChanged();
                }else if (apiResponse.requestCode == 10047){
                    List<MJZLBean> list = (List<MJZLBean>) apiResponse.data;
                    typeTwoList.clear();
                    typeTwoList.addAll(list);
                    typeTwoAdapter.notifyDataSetChanged();

                }else if (apiResponse.requestCode == 10048){
                    List<QHKTBean> list= (List<QHKTBean>) apiResponse.data;
                    typeThreeList.clear();
                    typeThreeList.addAll(list);
                    typeThreeAdapter.setData(typeThreeList);
                    typeThreeAdapter.notifyDataSetChanged();
                }
            }else {
                showToast(apiResponse.msg);
            }
            // Runs whether or not data arrived, so the refresh header always stops.
            liveRefresh.finishRefresh();
        }else if (apiResponse.mode == 1){
            if (apiResponse.data!=null){
                if (apiResponse.requestCode == 10046){
                    List<QHBKBean> list = (List<QHBKBean>) apiResponse.data;
                    if (!(list.size() == 0)) {
                        typeOneList.addAll(list);
                        typeOneAdapter.setData(typeOneList);
                        typeOneAdapter.notifyDataSetChanged();
                    }else {
                        pageIndex--;
                        showToast("暂无更多数据");
                    }
                }else if (apiResponse.requestCode == 10048){
                    List<QHKTBean> list= (List<QHKTBean>) apiResponse.data;
                    if (!(list.size() == 0)) {
                        typeThreeList.addAll(list);
                        typeThreeAdapter.setData(typeThreeList);
                        typeThreeAdapter.notifyDataSetChanged();
                    }else {
                        pageIndex--;
                        showToast("暂无更多数据");
                    }
                }else if (apiResponse.requestCode == 10047){
                    List<MJZLBean> list = (List<MJZLBean>) apiResponse.data;
                    if (!(list.size() == 0)) {
                        typeTwoList.addAll(list);
                        typeTwoAdapter.notifyDataSetChanged();
                    }else {
                        pageIndex--;
                        showToast("暂无更多数据");
                    }
                }
            }else {
                showToast(apiResponse.msg);
            }
            // Called on every mode 1 path, including null data, so the load-more footer always
            // closes.
            liveRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        // A failed mode 0 load shows the retry panel and leaves the current list untouched.
        if (apiResponse.mode == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
            allProgress.setVisibility(View.GONE);
        } else {
            // 加载更多失败时回退页码
            pageIndex--;
            // A failed load-more keeps the list on screen, hides the failure panel and reports the
            // error only in a toast.
            allLoadFailRl.setVisibility(View.GONE);
            liveRefresh.finishLoadMore();
            showToast("网络有点问题，请稍后重试！");
        }
    }
}
