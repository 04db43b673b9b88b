/*
 * Pages over a fixed list of prebuilt views, with a title for each page. instantiateItem returns
 * the view itself as the page key, so isViewFromObject compares by identity.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Viewpager适配
 */
public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<View> views;
    private ArrayList<String> titles=new ArrayList<>();

    public ImagePagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
        // A null view list becomes an empty one, which gives zero pages. Titles are kept as passed
        // and need an entry for every page whose title is asked.
        if (views == null) {
            views = new ArrayList<View>();
        }
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Skips removal when the list no longer holds that index.
        if (views.size() > position) {
            container.removeView(views.get(position));
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

}
