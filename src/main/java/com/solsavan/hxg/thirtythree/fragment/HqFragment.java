/*
 * Shows four exchange tabs above a pager. It builds one HqItemFragment per exchange code, gives
 * them and the titles to a TabPagerAdapter on the child fragment manager, and links the pager to
 * the tab strip. lazyLoad does nothing.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.TabPagerAdapter;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HqFragment extends BaseFragment {

    @Bind(R.id.hq_tb)
    SlidingTabLayout hqTb;
    @Bind(R.id.hq_vp)
    ViewPager hqVp;

    /**
     * tabTitles and tabCodes are parallel: tab i shows title i and its fragment gets code i, with
     * four of each.
     */
    private String[] tabTitles = {"上海期货交易所", "郑州期货交易所", "大连期货交易所", "纽约期货交易所"};
    private String[] tabCodes = {"shqh", "zzqh", "dlqh", "nyqh"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hq_f, null);
        ButterKnife.bind(this, view);
        initTabs();
        return view;
    }

    private void initTabs() {
        List<Fragment> list = new ArrayList<>();
        // The loop runs over tabTitles but reads tabCodes, so both arrays must keep the same
        // length.
        for (int i = 0; i < tabTitles.length; i++) {
            list.add(new HqItemFragment(tabCodes[i]));
        }
        FragmentManager fm = getChildFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(fm, list, tabTitles, "1");
        // If binding left the pager unset, initTabs returns before touching either view.
        if (hqVp == null) {
            return;
        }
        hqVp.setAdapter(adapter);
        // The pager shows no overscroll glow at its first and last pages.
        hqVp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // ViewPager raises a limit below 1 to 1, so the adjacent exchange pages stay created.
        hqVp.setOffscreenPageLimit(0);
        hqTb.setViewPager(hqVp);
    }

    @Override
    protected void lazyLoad() {

    }
}
