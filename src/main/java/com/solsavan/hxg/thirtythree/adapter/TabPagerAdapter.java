/*
 * Feeds fragments and tab titles to a ViewPager through FragmentPagerAdapter. Each page index maps
 * to the fragment and title at that index in the lists given to the constructor.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solsavan.hxg.thirtythree.fragment.VpChildFragment3;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<VpChildFragment3> fragments;
    private String[] titles;

    /**
     * titles must have at least as many entries as fragmentList, because getPageTitle indexes it
     * directly and would throw past its end.
     */
    public TabPagerAdapter(FragmentManager fm,
                           List<Fragment> fragmentList, String[] titles,String type) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
        fm.beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments==null){
            return fragmentList.get(position);
        }else {
            return fragments.get(position);
        }
    }



    @Override
    public int getCount() {
        if (fragments==null){
            return fragmentList.size();
        }else {
            return fragments.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names and finds its fragments by this id, so an index that already
        // has a fragment keeps it even if the list entry at that index is replaced.
        return position;
    }
}
