/*
 * Fragment that shows pages of news for one category, can show a banner above them, and saves each
 * news item it has not seen before into a local database. createView inflates the layout, binds
 * views, reads category and showBanner back from the arguments, and sets up the list, the refresh
 * and load-more listeners and the banner. lazyLoad opens the database session, asks for page 1,
 * and can also ask for the banner. Replies come back through onSuccess and onFailure. Request code
 * 10044 marks news and 10005 marks the banner, while mode tells whether a page replaces the list
 * or is added to it. showNews writes to the database through daoSession, so lazyLoad must run
 * before any news reply is handled.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.adapter.VpChildAdapter;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.base.MyApplication;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.bean.VpChildBean;
import com.solsavan.hxg.thirtythree.bean.dao.News;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.greendao.DaoSession;
import com.solsavan.hxg.thirtythree.greendao.NewsDao;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor takes arguments and keeps them in a Bundle too, from which createView reads them,
 * also when the system makes the fragment again through the no-argument constructor. This lint
 * annotation lets the constructor pass the ValidFragment check.
 */
@SuppressLint("ValidFragment")
public class VpChildFragment extends BaseFragment implements View.OnClickListener, EventSource {

    /**
     * Passed to ApiClient.serviceChannelPageParams with every news request; createView sets it
     * again from the arguments.
     */
    String category;
    @Bind(R.id.stickyContentView)
    RecyclerView stickyContentView; //内容recycler
    private LinearLayoutManager layoutManager;
    private VpChildAdapter adapter;
    /**
     * Page number read by loadNews on each request. lazyLoad and pull-to-refresh set it back to 1,
     * load-more raises it, and a failed or empty load-more lowers it again.
     */
    int page = 1;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;   //点击重新加载
    @Bind(R.id.all_progress_ll)
    LinearLayout all_progress_ll;  //进度条
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;  //重新加载
    @Bind(R.id.vp_child_refresh)
    SmartRefreshLayout vp_child_refresh;
    Context context;
    @Bind(R.id.vpchild_banner)
    XBanner vpchildBanner; //轮播
    /**
     * imageUrls and bannerTitles are parallel lists given to the banner view; banners keeps the
     * full items under the same indexes so a click can look up its item.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private List<HomeBean.Banner> banners = new ArrayList<>();
    /**
     * Set by the constructor and read back from the arguments in createView. When it is false the
     * banner is never requested or shown.
     */
    boolean showBanner = false;
    DaoSession daoSession;
    /**
     * The adapter holds this same list, so showNews changes it in place and then notifies the
     * adapter; if the field were replaced by a new list, the adapter would keep showing the old
     * one.
     */
    private List<VpChildBean> newsList = new ArrayList<>();

    public VpChildFragment() {
    }

    @SuppressLint("ValidFragment")
    public VpChildFragment(
            String category,
            boolean showBanner) {
        this.category = category;
        this.showBanner = showBanner;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        arguments.putBoolean("showBanner", showBanner);
        setArguments(arguments);
    }

    @Override
    protected void lazyLoad() {
        // The session is fetched here and not in createView, and showNews inserts through it.
        daoSession = MyApplication.getInstance().getDaoSession();
        all_progress_ll.setVisibility(View.VISIBLE);
        page = 1;
        // Mode 0 tells showNews to replace the list and onSuccess to finish the refresh header.
        loadNews(0);
        if (showBanner) {
            vpchildBanner.setVisibility(View.VISIBLE);
            requestBanner();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // The layout is inflated with no parent.
        View view = inflater.inflate(R.layout.vpchild_recycler, null);
        ButterKnife.bind(this, view);
        // The values read from the arguments overwrite the ones the constructor set; after the
        // system recreates the fragment these are the only values it has.
        category = getArguments().getString("category");
        showBanner = getArguments().getBoolean("showBanner");
        context = getActivity();
        initViews();
        return view;
    }

    // mode 0 loads the first page, 1 appends the next page
    private void loadNews(final int mode) {
        // The request carries the channel name, the category and the current page.
        Map<String, String> map = ApiClient.serviceChannelPageParams("App.Mixed_Jrj.Zx", category, page);
        // Code 10044 is the value that onSuccess and onFailure check to spot a news reply, and
        // they read mode back from response.mode.
        HttpManager.getInstance().request(getActivity(), map, this, 10044, 1, mode);
    }

    private void requestBanner() {
        HashMap<String, String> bannerParams = new HashMap<>();

        // The banner request sends empty parameters, uses code 10005 and mode 0, and onSuccess
        // only takes banner data when mode is 0.
        HttpManager.getInstance().request(getActivity(), bannerParams, this, 10005, 2,
                0);
    }

    private void initViews() {

        adapter = new VpChildAdapter(getActivity(), this, newsList);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setNestedScrollingEnabled(false);
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);

        vp_child_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from page 1 and replaces the list.
                page = 1;
                loadNews(0);
            }
        });
        vp_child_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request. A failed or empty result lowers it again,
                // so for example page 3 becomes 4 and then drops back to 3 when page 4 comes back
                // empty.
                page++;
                loadNews(1);
            }
        });

        vpchildBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is an image url string, because onSuccess passes imageUrls to
                // setData.
                ImageLoader.loadImage(getActivity(), (String) model, (ImageView) view);
            }
        });
        vpchildBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {


                //设置日期格式
                SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                // new Date()为获取当前系统时间
                Date now = new Date(System.currentTimeMillis());

                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // position indexes banners, which onSuccess fills in the same order as the image
                // list shown in the banner.
                intent.putExtra("news_detail", banners.get(position).getUrl());
                intent.putExtra("type", "7");
                intent.putExtra("title", banners.get(position).getTitle());
                // The banner url goes into the query of a fixed article address.
                intent.putExtra("url", "http://news.example/app/index/index/article?url=" +
                        banners.get(position).getUrl());
                intent.putExtra("sc_time", df.format(now));
                intent.putExtra("other", "");
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The request code tells which request this reply belongs to; any other code is ignored.
        if (response.requestCode == 10044) {
            all_progress_ll.setVisibility(View.GONE);
            all_load_fail_rl.setVisibility(View.GONE);
            // A success with no data shows the retry panel and is passed on to onFailure. There a
            // mode 0 reply finishes the refresh, and a mode 1 reply lowers the page and finishes
            // load-more.
            if (response.data != null) {
                if (response.mode == 0) {
                    showNews((List<VpChildBean>) response.data, 0);
                    vp_child_refresh.finishRefresh();
                } else if (response.mode == 1) {
                    showNews((List<VpChildBean>) response.data, 1);
                    vp_child_refresh.finishLoadMore();
                }
            } else {
                all_load_fail_rl.setVisibility(View.VISIBLE);
                onFailure(response);
            }

        } else if (response.requestCode == 10005) {
            if (response.data != null && response.mode == 0) {
                List<HomeBean.Banner> data = (List<HomeBean.Banner>) response.data;
                //初始化头部文件
                banners.clear();
                // banners keeps the full items so the click listener can read their url and title.
                banners.addAll(data);
                // Each banner gives one image url and one title at the same index.
                for (int i = 0; i < data.size(); i++) {
                    imageUrls.add(data.get(i).getImg());
                    bannerTitles.add(data.get(i).getTitle());
                }
                vpchildBanner.setData(imageUrls, bannerTitles);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Only news failures are handled; a failed banner request leaves the banner as it was.
        if (response.requestCode == 10044) {
            all_progress_ll.setVisibility(View.GONE);
            if (response.mode == 1) {
                // Undoes the page++ made in onLoadMore, so the next load-more asks for the same
                // page again.
                page--;
                ToastUtils.show(getActivity(), "网络有点问题，请检查后重试");
                vp_child_refresh.finishLoadMore();
            } else if (response.mode == 0) {
                // A failed first page shows the retry panel, whose click runs onClick.
                all_load_fail_rl.setVisibility(View.VISIBLE);
                vp_child_refresh.finishRefresh();
            }
        }

    }

    @Override
    @OnClick(R.id.all_load_fail)
    public void onClick(View view) {
        // Retry shows the progress bar, hides the panel and loads in mode 0 with the page as it
        // stands now.
        all_progress_ll.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        loadNews(0);
    }

    private void showNews(List<VpChildBean> data, int mode) {
        // When a first page comes back empty, the list already on screen is kept.
        if (mode == 0) {
            if (data != null && data.size() > 0) {
                newsList.clear();
                newsList.addAll(data);
                adapter.notifyDataSetChanged();
                // After the list is replaced, it scrolls back to the top so the new first item is
                // in view.
                stickyContentView.scrollToPosition(0);
            }
        } else if (data != null && data.size() > 0) {
            newsList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more means there are no more pages, so the page goes back down; for
            // example page 5 that is empty leaves page at 4.
            page--;
            ToastUtils.show("没有更多数据");
        }
        // data is not null here because onSuccess only calls showNews with data that is not null.
        for (int i = 0; i < data.size(); i++) {
            // An item is stored only when the table holds no News with the same title, so the
            // title works as the key that removes duplicates.
            if (queryNewsByTitle(data.get(i).getTitle()).size() == 0) {
                News news = new News();
                news.setUrl(data.get(i).getUrl());
                news.setTitle(data.get(i).getTitle());
                news.setCreatedTime(data.get(i).getCreatedTime());
                news.setThumb2(data.get(i).getThumb2());
                news.setSource(data.get(i).getSource());
                daoSession.insert(news);
            }


        }
        // Logs how many News rows are stored after each batch.
        Log.e("TAG", daoSession.loadAll(News.class).size() + "--newsSize");
    }

    /*
    //查询与title匹配加载的news
   */
    private List queryNewsByTitle(String title) {
        // Callers only use the size of the result, so the ordering does not change what they get.
        return daoSession.queryBuilder(News.class)
                .where(NewsDao.Properties.Title.eq(title))
                .orderAsc(NewsDao.Properties.Title)
                .list();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
