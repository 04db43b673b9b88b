/*
 * Runs a home screen with a banner carousel, a scrolling ticker of live headlines and a paged list
 * that grows when the user pulls up. lazyLoad starts all three requests through HttpManager with
 * the fragment as the callback, and onSuccess and onFailure tell the replies apart by requestCode:
 * 10005 is the banner, 10012 the ticker and 10048 the list. For the list, mode 0 replaces the
 * shown items, and any other mode appends a page or undoes the page step. The page counter is
 * shared by the load-more listener and both callbacks. createView must have bound the views and
 * built the adapter before any reply arrives.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.View.MarqueeView;
import com.solsavan.hxg.thirtythree.activity.InformationLive;
import com.solsavan.hxg.thirtythree.activity.MoreFindActivity;
import com.solsavan.hxg.thirtythree.activity.MoreVidelActivity;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.activity.WhNewActivity;
import com.solsavan.hxg.thirtythree.adapter.QhktCommentAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.bean.InformationLiveBean;
import com.solsavan.hxg.thirtythree.bean.QHKTBean;
import com.solsavan.hxg.thirtythree.bean.TtBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home2Fragment extends BaseFragment implements EventSource {

    @Bind(R.id.home_banner)
    XBanner homeBanner;
    @Bind(R.id.home_whyw_recycler)
    RecyclerView homeWhywRecycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.home_whyw_refresh)
    SmartRefreshLayout homeWhywRefresh;
    @Bind(R.id.home_new_kx)
    MarqueeView home_new_kx;

    /**
     * Set from getActivity in createView; the requests and intents below use it.
     */
    Context context;
    LinearLayoutManager layoutManager;
    QhktCommentAdapter adapter;
    /**
     * bannerImages and bannerTitles are filled in the same order as banners, so a carousel
     * position also indexes banners.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private List<HomeBean.Banner> banners = new ArrayList<>();

    /**
     * Page number of the list. It starts at 1, rises before each load-more and drops back when
     * that page fails or comes back empty.
     */
    int page = 1;

    @Override
    protected void lazyLoad() {
        // The three requests run independently, so their replies can come back in any order.
        requestBanner();
        requestLiveNews();
        // Type 0 asks for a reply that replaces the list rather than appending to it.
        requestList(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_new, null);
        // Binding must come before initViews, which uses the bound recycler, refresh layout and
        // banner.
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {

        layoutManager = new LinearLayoutManager(context);
        homeWhywRecycler.setLayoutManager(layoutManager);
        // The adapter receives the fragment as well as the recycler.
        adapter = new QhktCommentAdapter(homeWhywRecycler, context, this);
        homeWhywRecycler.setAdapter(adapter);

        // Pull-to-refresh is off, so only pull-up load-more drives further list requests.
        homeWhywRefresh.setEnableRefresh(false);
        homeWhywRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so load-more asks for the next page; onSuccess lowers
                // it again if that page has no items, onFailure if the request fails.
                page++;
                requestList(1);
            }
        });
        homeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The carousel models are the URL strings from bannerImages, which is why the
                // model is cast to String.
                ImageLoader.load(context, (String) model, (ImageView) view);
            }
        });
        homeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The timestamp for the sc_time extra uses month, day and 24-hour time, with no
                // year.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // position indexes banners. This works because onSuccess refills banners and
                // bannerImages together from the same list.
                intent.putExtra("news_detail", banners.get(position).getUrl());
                intent.putExtra("type", "7");
                intent.putExtra("title", banners.get(position).getTitle());
                intent.putExtra("url", "http://news.example/app/index/index/article?url=" + banners.get(position).getUrl());
                intent.putExtra("sc_time", sdf.format(date));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                context.startActivity(intent);
            }
        });
    }

    private void requestBanner() {
        Map<String, String> map = new HashMap<>();
        // getActivity is the same object that createView stored in context.
        HttpManager.getInstance().request(getActivity(), map, this, 10005, 1, 1);
    }

    private void requestLiveNews() {
        // The ticker request asks for items from an id of "0".
        Map<String, String> map = ApiClient.maxIdParams("0");
        HttpManager.getInstance().request(context, map, this, 10012, 2, 0);
    }

    private void requestList(int type) {
        // page is read here at call time, so a load-more request carries the value the listener
        // has just raised.
        Map<String, String> maps = ApiClient.serviceChannelPageParams("App.Mixed_Cnfol.Zx", "6666", page);
        HttpManager.getInstance().request(context, maps, this, 10048,
                1, type);
    }

    @OnClick({R.id.all_load_fail, R.id.home_qhkx, R.id.home_qhbk, R.id.home_djph, R.id.home_spzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_load_fail:
                // The retry shows the spinner, hides the failure panel and repeats a replacing
                // list request.
                allProgressLl.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                requestList(0);
                break;
            case R.id.home_qhkx:
                startActivity(new Intent(context, InformationLive.class));
                break;

            case R.id.home_qhbk: //期货博客

                // Each channel screen gets its title and type as extras.
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("title", "期货博客").putExtra("type", "1"));
                break;

            case R.id.home_djph:
                startActivity(new Intent(context, WhNewActivity.class));
                break;
            case R.id.home_spzx: //视频
                startActivity(new Intent(context, MoreVidelActivity.class).putExtra("titleName", "视频").putExtra("channelId", "231").putExtra("type", "1"));
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10005) {
            if (response.data != null) {
                // The reply data is cast without a check, so the banner reply must carry a List of
                // HomeBean.Banner.
                List<HomeBean.Banner> list = (List<HomeBean.Banner>) response.data;
                // Clearing before adding means a second banner reply replaces the carousel instead
                // of growing it.
                banners.clear();
                banners.addAll(list);
                bannerImages.clear();
                bannerTitles.clear();
                for (int i = 0; i < list.size(); i++) {
                    bannerImages.add(list.get(i).getImg());
                    bannerTitles.add(list.get(i).getTitle());
                }
                // The carousel gets parallel lists of images and titles; entry i of each comes
                // from banner i.
                homeBanner.setData(bannerImages, bannerTitles);
            }
        } else if (response.requestCode == 10048) {
            // Any list reply hides the loading spinner, whether it replaces or appends.
            allProgressLl.setVisibility(View.GONE);
            allLoadFail.setVisibility(View.GONE);
            if (response.data != null) {
                if (response.mode == 0) {
                    List<QHKTBean> list = (List<QHKTBean>) response.data;
                    // With mode 0 the shared list is emptied and refilled; for example, 10 shown
                    // items and a 10-item reply still give 10.
                    qhktList.clear();
                    qhktList.addAll(list);
                    adapter.setData(qhktList);
                    adapter.notifyDataSetChanged();
                } else {
                    // The load-more footer is stopped before the page is checked, so it stops even
                    // when the page is empty.
                    homeWhywRefresh.finishLoadMore();
                    List<QHKTBean> list = (List<QHKTBean>) response.data;
                    if (list.size() != 0) {
                        // Pages are appended; for example, 10 shown items and a 10-item page give
                        // 20.
                        qhktList.addAll(list);
                        adapter.setData(qhktList);
                        adapter.notifyDataSetChanged();
                    } else {
                        page--;
                        ToastUtils.show("暂无更多数据");
                    }
                }
            } else {
                // A refusal without data is handled as a failure.
                onFailure(response);

            }
        } else if (response.requestCode == 10012) {
            // Only a mode 0 reply updates the ticker.
            if (response.data != null) {
                if (response.mode == 0) {
                    InformationLiveBean liveBean = (InformationLiveBean) response.data;
                    showLiveNews(liveBean.getList());
                }
            }
        }
    }

    private void showLiveNews(List<InformationLiveBean.LiveDetail> list) {
        // titles stays null when the reply list is null or empty, so the ticker is handed null
        // rather than an empty list.
        List<String> titles = null;
        if (list != null && list.size() > 0) {
            titles = new ArrayList<>();
            for (InformationLiveBean.LiveDetail live : list) {
                titles.add(live.getTitle());
            }
        }
        home_new_kx.setTextList(titles);
    }

    List<TtBean> ttList = new ArrayList<>();
    /**
     * Holds every item loaded so far across pages; the adapter is given this same list on each
     * update.
     */
    List<QHKTBean> qhktList = new ArrayList<>();

    @Override
    public void onFailure(ApiResponse response) {
        // Failures of the banner and ticker requests are ignored, so those views keep their last
        // content.
        if (response.requestCode == 10048) {
            // Only a failed first load shows the retry panel; a failed load-more leaves the list
            // as it is and lowers page again, so the next pull asks for the same page.
            if (response.mode == 0) {
                allLoadFailRl.setVisibility(View.VISIBLE);
                allProgressLl.setVisibility(View.GONE);
            } else {
                page--;
                homeWhywRefresh.finishLoadMore();
            }
        }
    }
}
