/*
 * Builds a two-page screen in which a segmented tab bar and a ViewPager hold each other's
 * selection in step. All setup runs once in createView: inflate, bind views, build the pages and
 * adapter, then wire the tabs. Both pages are made here, and lazyLoad does nothing. Tab titles
 * come from one array, which is shared by the adapter and the tab bar so that labels and pages
 * line up by index.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Context;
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
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment{
    @Bind(R.id.find_tb)
    SegmentTabLayout find_tb;
    @Bind(R.id.find_vp)
    ViewPager find_vp;
    /**
     * Index 0 names the GoldClassFragment page and index 1 the VideoFragment page, in the order
     * the pages are added in setupViewPager.
     */
    private String[] titles = {"学院","视频"};
    Context context;
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.find_segment,null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViewPager();
        return view;
    }
    private void setupViewPager(){
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GoldClassFragment());
        fragments.add(new VideoFragment("hjllk"));
        // Pages go through the child fragment manager, so they belong to this fragment.
        FragmentManager manager = getChildFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(manager, fragments, titles,"1");
        // When the pager is absent, setup stops before the adapter and tabs are wired, so the tab
        // bar never gets its data.
        if(find_vp == null){
          return;
        }
        find_vp.setAdapter(adapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
        find_vp.setOffscreenPageLimit(0);
        setupTabs();
    }
    /**
     * Must run after the adapter is set. Tab taps move the pager and page swipes move the tab, and
     * each direction needs its own listener.
     */
    private void setupTabs(){
    find_tb.setTabData(titles);
    find_tb.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            find_vp.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    });
     find_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

         }

         @Override
         public void onPageSelected(int position) {
           // This keeps the tab highlight right when the user swipes instead of tapping.
           find_tb.setCurrentTab(position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {

         }
     });
    find_vp.setCurrentItem(0);
    }
}
