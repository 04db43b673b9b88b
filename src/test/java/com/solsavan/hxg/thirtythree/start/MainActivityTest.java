/*
 * Checks the main screen's tabs: their titles and order, that a page keeps its loaded rows when
 * the user leaves and comes back, and that pages rebuilt after the activity is recreated still
 * load their channels. Pages are reached through the shared tab helper, and the rows helper waits
 * for a list to reach an exact row count.
 */
package com.solsavan.hxg.thirtythree.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.adapter.LiveItemAdapter;
import com.solsavan.hxg.thirtythree.fragment.GoldClassItem2Fragment;
import com.solsavan.hxg.thirtythree.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends ServerTest {

    @Test
    public void showsATabForEachTopLevelPage() {
        MainActivity main = openMain();
        // The tab strip's first child holds one TextView per tab, so reading its children in order
        // gives the titles as shown.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tb)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("首页", "资讯", "快讯", "专栏", "精选", "报价", "行情", "知识", "网课", "学习",
                "黄金课堂", "白银学院", "排行", "期货课堂", "视频", "央行", "广场", "关注", "我的"), titles);
    }

    /** the list of that id on the page, once it shows that many rows */
    private static RecyclerView rows(View page, int id, int count) throws Exception {
        RecyclerView list = page.findViewById(id);
        // The wait is for an exact count, so a list that loads more rows than expected never
        // satisfies it.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void aTabTheUserComesBackToIsAsTheyLeftIt() throws Exception {
        MainActivity main = openMain();
        View kx = tab(main, "快讯").getView();
        // The newest item is kept, so the check on return can show the list was not reloaded from
        // the top.
        String newest = ((LiveItemAdapter) rows(kx, R.id.kx_sskx_recycler, 10).getAdapter()).getItem(0).getTitle();
        loadMore(kx.findViewById(R.id.live_refresh));
        // Loading more takes the list from 10 to 20 rows.
        rows(kx, R.id.kx_sskx_recycler, 20);
        tab(main, "精选");
        View back = tab(main, "快讯").getView();
        // The sleep gives any background load time to finish before the main looper runs its
        // callbacks, so the counts below reflect what the page ends up with.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        LiveItemAdapter shown = (LiveItemAdapter) ((RecyclerView) back.findViewById(R.id.kx_sskx_recycler)).getAdapter();
        assertEquals(20, shown.getItemCount());
        assertEquals(newest, shown.getItem(0).getTitle());

        // Switching to a distant tab and back must still leave the first news page showing 10
        // rows.
        rows(((ViewPager) tab(main, "资讯").getView().findViewById(R.id.home_vp)).getChildAt(0), R.id.stickyContentView, 10);
        tab(main, "央行");
        rows(((ViewPager) tab(main, "资讯").getView().findViewById(R.id.home_vp)).getChildAt(0), R.id.stickyContentView, 10);

        tab(main, "学习");
        tab(main, "首页");
        // The first page of the study tab reaches 10 rows after the user has moved away and back.
        rows(((ViewPager) tab(main, "学习").getView().findViewById(R.id.find_vp)).getChildAt(0), R.id.stickyContentView, 10);
    }

    @Test
    public void pagesTheSystemMakesAgainKeepTheirChannels() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity, and the fragment manager brings its pages back.
        main.recreate();
        // the pages shown are the ones the system made again, not the ones onCreate makes anew
        List<Fragment> pages = main.get().getSupportFragmentManager().getFragments();
        tab(main.get(), "白银学院");
        // The page is found among the fragments the manager holds, and it must load 3 rows into
        // its list.
        View academy = pages.stream().filter(GoldClassItem2Fragment.class::isInstance).findFirst().get().getView();
        rows(academy, R.id.vp3_bottom_recycler, 3);
        tab(main.get(), "资讯");
        View news = pages.stream().filter(HomeFragment.class::isInstance).findFirst().get().getView();
        ((ViewGroup) ((ViewGroup) news.findViewById(R.id.home_tb)).getChildAt(0)).getChildAt(1).performClick();
        rows(((ViewPager) news.findViewById(R.id.home_vp)).getChildAt(1), R.id.stickyContentView, 3);
    }
}
