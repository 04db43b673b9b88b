/*
 * Shows four tabs, each a VideoFragment for one category id, in a ViewPager tied to a TabLayout.
 * titles and ids are parallel arrays, so tab i shows titles[i] and loads category ids[i]; tab 0,
 * for example, is "贵金属" with id "235". The child fragments are handed to the pager adapter through
 * the child fragment manager. lazyLoad here is empty.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import java.util.ArrayList;
import java.util.List;

public class VpChild2Fragment extends BaseFragment  {


    @Bind(R.id.vp2_tb)
    TabLayout vp2_tb;
    @Bind(R.id.vp2_vp)
    ViewPager vp2_vp;
    Context context;
    private String[] titles = {"贵金属","期货","现货","外汇"};
    private String[] ids = {"235","231","232","228"};


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }



    private void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        // The loop counts by titles.length, so ids needs at least as many entries as titles.
        for (int i = 0; i < titles.length; i++){
            fragments.add(new VideoFragment(ids[i]));
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(childFragmentManager,fragments,titles,"1");
        // The fragments and adapter are already built when this check returns early; only the
        // pager and tab setup are skipped.
        if (vp2_vp == null){
            return;
        }
        vp2_vp.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so the page on each side of the current tab is
        // still kept alive.
        vp2_vp.setOffscreenPageLimit(0);
        vp2_tb.setupWithViewPager(vp2_vp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

    }


}
