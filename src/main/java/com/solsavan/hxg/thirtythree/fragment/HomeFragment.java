/*
 * Shows a row of news channel tabs above a pager, with one child fragment per channel. createView
 * binds the views, then initTabs builds a VpChildFragment for each channel id and gives them, with
 * the titles, to a TabPagerAdapter on the child fragment manager. It then links the pager to the
 * tab strip. The search view opens SearchActivity, and lazyLoad does nothing.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.View.CustomSlidingTablayout;
import com.solsavan.hxg.thirtythree.activity.SearchActivity;
import com.solsavan.hxg.thirtythree.adapter.TabPagerAdapter;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.Find2MiddleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.home_tb)
    CustomSlidingTablayout homeTb;
    @Bind(R.id.home_vp)
    ViewPager homeVp;

    List<Find2MiddleBean> middleItems = new ArrayList<>();
    /**
     * tabTitles and tabChannelIds are parallel: tab i shows title i and its fragment gets channel
     * id i, with seven of each.
     */
    private String[] tabTitles = {"推荐", "金市", "名家", "机构", "要闻", "白银", "原油"};
    private String[] tabChannelIds = {"tj", "1710", "1712", "1711", "1987", "2013", "1816"};
    private int currentTab = 0;

    Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initTabs();
        return view;
    }

    private void initTabs() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabChannelIds.length; i++) {
            // Each child fragment gets its channel id and false.
            list.add(new VpChildFragment(tabChannelIds[i], false));
        }
        FragmentManager fm = getChildFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(fm, list, tabTitles, "1");
        // If binding left the pager unset, no adapter is attached and the tabs stay empty.
        if (homeVp == null) {
            return;
        }
        homeVp.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still kept alive.
        homeVp.setOffscreenPageLimit(0);
        homeTb.setCurrentTab(0);
        // The tab strip is linked after the pager has its adapter, since the strip builds its tabs
        // from the pager's titles.
        homeTb.setViewPager(homeVp);
    }


    @OnClick(R.id.home_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    protected void lazyLoad() {

    }
}
