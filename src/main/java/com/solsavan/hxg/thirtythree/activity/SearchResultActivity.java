/*
 * Lists locally stored news whose titles contain the search text passed in the intent. onCreate
 * binds the views, shows the progress bar and takes the DAO session from the application.
 * loadSearchResults then reads the "searchTitle" extra, queries the News table on the calling
 * thread and hands the results to the adapter before hiding the progress bar. A tap on the back
 * button finishes the activity.
 */
package com.solsavan.hxg.thirtythree.activity;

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
import com.solsavan.hxg.thirtythree.adapter.searchResultAdapter;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.base.MyApplication;
import com.solsavan.hxg.thirtythree.bean.dao.News;
import com.solsavan.hxg.thirtythree.greendao.DaoSession;
import com.solsavan.hxg.thirtythree.greendao.NewsDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 搜索结果 Activity
 */

public class SearchResultActivity extends BaseActivity {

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

    String searchTitle;
    DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout; until then every bound field is null.
        ButterKnife.bind(this);

        allProgress.setVisibility(View.VISIBLE);

        // The session has to be set before loadSearchResults, which queries through it.
        daoSession = MyApplication.getInstance().getDaoSession();

        loadSearchResults();

    }

    private void loadSearchResults() {
        searchTitle = getIntent().getStringExtra("searchTitle");

        titleName.setText(searchTitle);

        // The text is wrapped in % wildcards, so "gold" matches any title containing "gold"; a %
        // or _ typed by the user acts as a wildcard too. If the extra is absent, concatenation
        // yields the pattern "%null%".
        List<News> list = daoSession.queryBuilder(News.class)
                .where(NewsDao.Properties.Title.like("%"+searchTitle+"%"))
                .list();

        liveRecycle.setLayoutManager(new LinearLayoutManager(this));
        liveRecycle.setAdapter(new searchResultAdapter(this,this,list));

        // The progress bar is hidden only after the adapter holds the full query result, even when
        // the list is empty.
        allProgress.setVisibility(View.GONE);
    }


    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
