package com.solsavan.hxg.thirtythree.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The channel tab strip of the news tab. Unlike SlidingTabLayout it takes a current tab before the
 * pager is attached: the tab is kept and the pager is turned to it in setViewPager.
 */
public class CustomSlidingTablayout extends SlidingTabLayout {

    private ViewPager viewPager;
    private int pendingTab;

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        if (viewPager == null) {
            pendingTab = currentTab;
            return;
        }
        super.setCurrentTab(currentTab);
    }

    @Override
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        super.setViewPager(vp);
        super.setCurrentTab(pendingTab);
    }
}
