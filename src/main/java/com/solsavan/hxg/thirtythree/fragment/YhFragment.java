/*
 * Shows seven tabs in a ViewPager linked to a SlidingTabLayout, each tab a VpChildFragment3 built
 * from one id string. createView binds the views and then calls setupViewPager directly, so
 * lazyLoad has nothing to do. setupViewPager pairs titles with ids by index.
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
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class YhFragment extends BaseFragment {
	@Bind(R.id.find_tb)
	SlidingTabLayout find_tb;
	@Bind(R.id.find_vp)
	ViewPager find_vp;
	Context context;
	private	String[] tabTitles = {"美联储","中国央行","欧洲央行","英国央行","瑞士央行","日本央行","澳洲联邦银行"};
	/**
	 * The entry at each index belongs to the title at the same index in tabTitles, so both arrays
	 * must keep the same length and order.
	 */
	private String [] tabIds = {
			"383",
			"381",
			"387",
			"385",
			"389",
			"395",
			"391",
	};
	@Override
	protected void lazyLoad() {

	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate( R.layout.find,null);
		ButterKnife.bind(this, view);
		context = getActivity();
		
		setupViewPager();
		return view;
	}

	private void setupViewPager(){
		List<Fragment> fragments = new ArrayList<>();
		for (int i = 0 ; i<tabTitles.length ; i++){
			// The loop runs over tabTitles, so a shorter tabIds would throw
			// ArrayIndexOutOfBoundsException.
			fragments.add(new VpChildFragment3(tabIds[i]));
		}
		// The child fragment manager ties the pages to this fragment's lifecycle rather than the
		// activity's.
		FragmentManager fm = getChildFragmentManager();
		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fm,fragments,tabTitles,"1");
		if (find_vp == null) return;
		find_vp.setAdapter(tabPagerAdapter);
		// ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
		// created.
		find_vp.setOffscreenPageLimit(0);
		// This must come after setAdapter, because the tab strip takes its titles from the pager's
		// adapter.
		find_tb.setViewPager(find_vp);
	}

}
