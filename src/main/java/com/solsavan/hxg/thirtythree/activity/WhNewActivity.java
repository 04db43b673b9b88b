/*
 * Shows click rankings as two tabs in a pager. It reuses the layout of the central-bank screen and
 * builds one VpChildFragment3 per id. A TabPagerAdapter holds the fragments, and the sliding tab
 * strip is linked to the pager. The back button finishes the activity.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.TabPagerAdapter;
import com.solsavan.hxg.thirtythree.fragment.VpChildFragment3;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击排行
 */
public class WhNewActivity extends FragmentActivity implements View.OnClickListener {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.find_tablayout)
    SlidingTabLayout find_tablayout;
    @Bind(R.id.find_viewpager)
    ViewPager find_viewpager;
    private String[] titles = {"24小时点击排行", "48小时点击排行"};
    /**
     * Parallel to titles: index i of both arrays describes the same tab. The loop's length comes
     * from titles, so both arrays must grow together.
     */
    private String[] ids = {"1", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh);
        // initViewPager reads the bound views, so binding has to happen first.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        title_name.setText("点击排行");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(new VpChildFragment3(ids[i]));
        }
        FragmentManager fm = getSupportFragmentManager();
        final TabPagerAdapter adapter = new TabPagerAdapter(fm, fragmentList, titles, "1");
        if (find_viewpager == null) {
            return;
        }
        find_viewpager.setAdapter(adapter);
        find_viewpager.setOffscreenPageLimit(0);
        find_tablayout.setViewPager(find_viewpager);
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View view) {
        finish();
    }
}
