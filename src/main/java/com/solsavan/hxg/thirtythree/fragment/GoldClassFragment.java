/*
 * Shows six news pages in a swipeable pager under a sliding tab strip, one VpChildFragment per
 * code, each labeled by the title at the same index. createView inflates and binds the layout
 * before calling initPages, so the bound pager and tab fields are set when initPages reads them.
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

/**
 *      黄金课堂
 */
public class GoldClassFragment extends BaseFragment {
    @Bind(R.id.goldclass_tb)
    SlidingTabLayout goldclassTb;
    @Bind(R.id.goldclass_vp)
    ViewPager goldclassVp;

    /**
     * titles and codes are read by the same index: titles[i] labels the page built from codes[i],
     * so both arrays must keep the same length and order.
     */
    private String[] titles = { "期货滚动", "期货评论", "机构报告", "金属资讯", "能源化工资讯", "农产品资讯" };
    private String[] codes = { "qhgd","npbb","jgbg","jszx","nyhgzx","ncpzx"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.goldclass_fragment, null);
        ButterKnife.bind(this, inflate);
        initPages();
        return inflate;
    }

    private void initPages() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            fragments.add(new VpChildFragment(codes[i], false));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        FragmentManager fm = getChildFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(fm, fragments, titles, "1");
        // If binding left the pager null, returns before any adapter or tabs are attached.
        if (goldclassVp == null){
            return;
        }
        goldclassVp.setAdapter(adapter);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one
        // stays created.
        goldclassVp.setOffscreenPageLimit(0);

        // Attached after setAdapter, since the tab strip takes its tabs and titles from the
        // pager's adapter.
        goldclassTb.setViewPager(goldclassVp);
    }

    @Override
    protected void lazyLoad() {

    }
}
