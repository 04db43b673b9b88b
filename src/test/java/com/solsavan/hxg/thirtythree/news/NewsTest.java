/*
 * Walks each news screen end to end. A test opens a main tab or starts an activity, waits for its
 * list to load from the server, checks the first rows' text, clicks a row or button, and reads the
 * Intent that click started. Loading the news tab also saves each listed article in the greenDAO
 * News table. The search test loads that tab first so SearchResultActivity can find the saved
 * titles.
 */
package com.solsavan.hxg.thirtythree.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.InformationLive;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.activity.MoreFindActivity;
import com.solsavan.hxg.thirtythree.activity.MoreVidelActivity;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.activity.SearchActivity;
import com.solsavan.hxg.thirtythree.activity.SearchResultActivity;
import com.solsavan.hxg.thirtythree.activity.WhActivity;
import com.solsavan.hxg.thirtythree.activity.WhNewActivity;
import com.solsavan.hxg.thirtythree.base.MyApplication;
import com.solsavan.hxg.thirtythree.bean.dao.News;
import com.solsavan.hxg.thirtythree.greendao.NewsDao;

import org.junit.Test;

/** Jobs 4 to 10: each news screen loads from the stand-in server and opens what it links to. */
public class NewsTest extends NewsCase {

    @Test
    public void home2ShowsBannerFlashNewsPagedListAndShortcuts() throws Exception {
        MainActivity activity = openMain();
        View v = tab(activity, "首页").getView();
        RecyclerView rows = list(v, R.id.home_whyw_recycler, 10);
        assertEquals("期货课堂：合约规则", text(row(rows, 0), R.id.comment_item_title));
        ViewGroup marquee = v.findViewById(R.id.home_new_kx);
        // The flash-news marquee is filled asynchronously, with one child view per item, and 10
        // are expected.
        waitUntil(() -> marquee.getChildCount() == 10);
        assertEquals("【快讯】非农数据企稳反弹，美元走弱", ((TextView) marquee.getChildAt(0)).getText().toString());
        // The banner's first child is its ViewPager. Its page views only appear after the banner
        // is set up, hence the wait.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.home_banner)).getChildAt(0);
        waitUntil(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals("b1", next(activity).getStringExtra("news_detail"));
        // The home list pages from 10 to 12 rows. The next load-more is empty and shows this
        // screen's own wording of the no-more toast.
        loadMore(v.findViewById(R.id.home_whyw_refresh));
        list(v, R.id.home_whyw_recycler, 12);
        loadMore(v.findViewById(R.id.home_whyw_refresh));
        waitForToast("暂无更多数据");
        assertEquals(12, rows.getAdapter().getItemCount());
        // The two arrays are parallel: clicking shortcuts[i] must open opened[i].
        Class<?>[] opened = {InformationLive.class, MoreFindActivity.class, WhNewActivity.class, MoreVidelActivity.class};
        int[] shortcuts = {R.id.home_qhkx, R.id.home_qhbk, R.id.home_djph, R.id.home_spzx};
        for (int i = 0; i < shortcuts.length; i++) {
            click(v, shortcuts[i]);
            assertEquals(opened[i].getName(), next(activity).getComponent().getClassName());
        }
    }

    @Test
    public void newsTabsListTheirChannelsSaveTheNewsAndOpenArticlesAndSearch() throws Exception {
        MainActivity activity = openMain();
        View v = tab(activity, "资讯").getView();
        // The tab strip is the first child of home_tb, and its child count is the number of
        // channel tabs, 7.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) v.findViewById(R.id.home_tb)).getChildAt(0);
        assertEquals(7, tabs.getChildCount());
        RecyclerView rows = list(v, R.id.stickyContentView, 10);
        assertEquals("国际金价企稳反弹，美元走弱", text(row(rows, 0), R.id.vp_title));
        for (int i = 0; i < 10; i++) {
            String title = text(row(rows, i), R.id.vp_title);
            // Each shown title must match exactly one saved News row, so a count of 2 would mean
            // the article was stored twice.
            assertEquals(1, MyApplication.getInstance().getDaoSession().queryBuilder(News.class).where(NewsDao.Properties.Title.eq(title)).count());
        }
        // The second row opens article n2 with type 5.
        row(rows, 1).performClick();
        Intent intent = next(activity);
        assertEquals("n2", intent.getStringExtra("news_detail"));
        assertEquals("5", intent.getStringExtra("type"));
        // Clicking tab 1 switches the ViewPager to page 1. That page's list is built and loaded
        // afterwards, so its 3 rows are waited for.
        tabs.getChildAt(1).performClick();
        ViewPager pages = v.findViewById(R.id.home_vp);
        assertEquals(1, pages.getCurrentItem());
        waitUntil(() -> pages.getChildCount() > 1 && ((RecyclerView) pages.getChildAt(1).findViewById(R.id.stickyContentView)).getAdapter().getItemCount() == 3);
        assertEquals("通胀数据承压下行，经济数据好于预期", text(row((RecyclerView) pages.getChildAt(1).findViewById(R.id.stickyContentView), 0), R.id.vp_title));
        click(v, R.id.home_search);
        assertEquals(SearchActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void articleOfEachRequestIsShown() throws Exception {
        // types 10, 12, 13 and 14 send type 9's request 10043
        for (int type : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 15}) {
            NewsDetailsActivity details = start(NewsDetailsActivity.class, "news_detail", "n1", "type", "" + type, "title", "t");
            View v = details.getWindow().getDecorView();
            // Type 15 shows the title in news_detail_title, and the other types start
            // news_details_tv with it. The body is still checked in news_details_tv for every
            // type.
            int shown = type == 15 ? R.id.news_detail_title : R.id.news_details_tv;
            waitUntil(() -> text(v, shown).startsWith("国际金价企稳反弹，美元走弱"));
            assertTrue(text(v, R.id.news_details_tv).contains("分析人士认为"));
        }
    }

    @Test
    public void searchKeepsTheHistoryAndListsTheSavedNewsHoldingTheText() throws Exception {
        // Loading the news tab first saves the articles that the search result list reads.
        list(tab(openMain(), "资讯").getView(), R.id.stickyContentView, 10);
        SearchActivity search = start(SearchActivity.class);
        View v = search.getWindow().getDecorView();
        ((EditText) v.findViewById(R.id.search_edit)).setText("金价企稳");
        click(v, R.id.search_btn);
        Intent opened = next(search);
        assertEquals("金价企稳", opened.getStringExtra("searchTitle"));
        // The search is added to the history list as its only row.
        assertEquals("金价企稳", text(row(list(v, R.id.search_history, 1), 0), R.id.history_item));
        // Tapping a history row starts the search again with the same searchTitle.
        row((RecyclerView) v.findViewById(R.id.search_history), 0).performClick();
        assertEquals("金价企稳", next(search).getStringExtra("searchTitle"));
        // The search Intent is replayed to build the result screen. It finds the one saved title
        // containing the text, whose row opens n1.
        Activity result = org.robolectric.Robolectric.buildActivity(SearchResultActivity.class, opened).setup().get();
        View r = result.getWindow().getDecorView();
        RecyclerView found = list(r, R.id.live_recycle, 1);
        assertEquals("国际金价企稳反弹，美元走弱", text(row(found, 0), R.id.vp_title));
        row(found, 0).performClick();
        assertEquals("n1", next(result).getStringExtra("news_detail"));
    }

    @Test
    public void centralBankAndRankingTabsListTheirItems() throws Exception {
        WhActivity wh = start(WhActivity.class);
        View v = wh.getWindow().getDecorView();
        // WhActivity's tab strip, the first child of find_tablayout, holds 7 tabs.
        assertEquals(7, ((ViewGroup) ((ViewGroup) v.findViewById(R.id.find_tablayout)).getChildAt(0)).getChildCount());
        View first = row(list(v, R.id.vp3_bottom_recycler, 2), 0);
        assertEquals("美联储最新议息会议纪要要点", text(first, R.id.comment_item_title));
        // In this list the click target is comment_ll inside the row, not the row view.
        first.findViewById(R.id.comment_ll).performClick();
        assertEquals("m1", next(wh).getStringExtra("news_detail"));
        View ranking = start(WhNewActivity.class).getWindow().getDecorView();
        assertEquals("点击排行", text(ranking, R.id.title_name));
        list(ranking, R.id.vp3_bottom_recycler, 10);
        // The main screen's central-bank tab lists the same two items as WhActivity's first tab.
        View yh = tab(openMain(), "央行").getView();
        assertEquals("美联储最新议息会议纪要要点", text(row(list(yh, R.id.vp3_bottom_recycler, 2), 0), R.id.comment_item_title));
    }
}
