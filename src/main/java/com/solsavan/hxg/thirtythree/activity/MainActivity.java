/*
 * Builds two parallel lists in onCreate, a title and a fragment for each page, then hands both to
 * TabPagerAdapter and binds the tab strip to the pager. The order of the addPage calls is the tab
 * order from left to right. addPage keeps each title at the same index as its fragment.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.TabPagerAdapter;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.fragment.AttentionFragment;
import com.solsavan.hxg.thirtythree.fragment.ChoicenessFragment;
import com.solsavan.hxg.thirtythree.fragment.ClassFragment;
import com.solsavan.hxg.thirtythree.fragment.DiscoveryFragment;
import com.solsavan.hxg.thirtythree.fragment.GoldClassItem1Fragment;
import com.solsavan.hxg.thirtythree.fragment.GoldClassItem2Fragment;
import com.solsavan.hxg.thirtythree.fragment.Home2Fragment;
import com.solsavan.hxg.thirtythree.fragment.HomeFragment;
import com.solsavan.hxg.thirtythree.fragment.HqFragment;
import com.solsavan.hxg.thirtythree.fragment.KDFragment;
import com.solsavan.hxg.thirtythree.fragment.KnowledgeFragment;
import com.solsavan.hxg.thirtythree.fragment.Kxfragment;
import com.solsavan.hxg.thirtythree.fragment.PlazaAttentionFragment;
import com.solsavan.hxg.thirtythree.fragment.ProfileFragment;
import com.solsavan.hxg.thirtythree.fragment.RankingFragment;
import com.solsavan.hxg.thirtythree.fragment.VpChild1Fragment;
import com.solsavan.hxg.thirtythree.fragment.VpChild2Fragment;
import com.solsavan.hxg.thirtythree.fragment.WebClassFragment;
import com.solsavan.hxg.thirtythree.fragment.YhFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a tab strip over a ViewPager of the app's top-level pages, each titled after
 * its own screen. The pages that list a channel get one the app lists elsewhere: the 24-hour
 * ranking (10006 "1"), the silver school (10028 "18") and the futures lessons ("1902").
 */
public class MainActivity extends BaseActivity {
    /**
     * pages and titles are filled only through addPage, so entry i of each list belongs to the
     * same tab.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        addPage("首页", new Home2Fragment());
        addPage("资讯", new HomeFragment());
        addPage("快讯", new Kxfragment());
        addPage("专栏", new KDFragment());
        addPage("精选", new ChoicenessFragment());
        addPage("报价", new HqFragment());
        addPage("行情", new DiscoveryFragment());
        addPage("知识", new KnowledgeFragment());
        addPage("网课", new WebClassFragment());
        addPage("学习", new AttentionFragment());
        addPage("黄金课堂", new GoldClassItem1Fragment());
        addPage("白银学院", new GoldClassItem2Fragment("18"));
        addPage("排行", new ClassFragment("1"));
        addPage("期货课堂", new VpChild1Fragment("1902"));
        addPage("视频", new VpChild2Fragment());
        addPage("央行", new YhFragment());
        addPage("广场", new RankingFragment());
        addPage("关注", new PlazaAttentionFragment());
        addPage("我的", new ProfileFragment());
        ViewPager viewPager = findViewById(R.id.main_vp);
        // toArray copies the titles at this point, so the adapter gets exactly the titles added
        // above, in page order.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages,
                titles.toArray(new String[0]), "1"));
        // Every page stays alive, so a tab the user comes back to is the one they left.
        viewPager.setOffscreenPageLimit(pages.size());
        ((SlidingTabLayout) findViewById(R.id.main_tb)).setViewPager(viewPager);
    }

    /**
     * This appends to both lists together, which keeps each title at the same index as its page.
     */
    private void addPage(String title, Fragment page) {
        titles.add(title);
        pages.add(page);
    }
}
