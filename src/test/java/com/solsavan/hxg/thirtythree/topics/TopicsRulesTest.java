/*
 * Checks the rules the topic screens rest on, using the TopicsCase helpers and the test server.
 * These cover the channel NewsActivity loads and the type it opens items with, paged lists that
 * try the same page again after a failed load-more, and screens that stay usable when a request is
 * refused or empty. It also covers the sign and colour of a falling quote, a retry view that loads
 * again, and WebFragment opening the app's own pages itself.
 */
package com.solsavan.hxg.thirtythree.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.FindBtnActivity;
import com.solsavan.hxg.thirtythree.activity.HqItemActivity;
import com.solsavan.hxg.thirtythree.activity.JgJdActivity;
import com.solsavan.hxg.thirtythree.activity.NewsActivity;
import com.solsavan.hxg.thirtythree.activity.SilverZtDetailActivity;
import com.solsavan.hxg.thirtythree.activity.WenDaActivity;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.fragment.ChoicenessFragment;
import com.solsavan.hxg.thirtythree.fragment.WebFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the topic screens rest on: NewsActivity's channel choice, paging, failures, quote signs. */
public class TopicsRulesTest extends TopicsCase {

    @Test
    public void newsActivityListsAnyOtherChannelsItemsAndPagesThem() throws Exception {
        // Channel 56 lists 3 items, and opening one passes type "2" to the next screen.
        NewsActivity daily = start(NewsActivity.class, "channalId", "56", "titleName", "每日点评");
        View item = first(daily.findViewById(R.id.live_recycle), 3);
        assertEquals("每日点评：美元指数承压下行，经济数据好于预期", text(item, R.id.comment_item_title));
        item.performClick();
        Intent open = next(daily);
        assertEquals("2", open.getStringExtra("type"));

        NewsActivity week = start(NewsActivity.class, "channalId", "week", "titleName", "专栏");
        RecyclerView list = week.findViewById(R.id.live_recycle);
        first(list, 10);
        // A load-more that fails offline shows its toast and does not advance the page, so the
        // next load-more brings the list from 10 to 12.
        offline(() -> loadMore(week.findViewById(R.id.live_refresh)));
        waitUntil(() -> "加载失败，请刷新重试！".equals(ShadowToast.getTextOfLatestToast()));
        loadMore(week.findViewById(R.id.live_refresh));
        first(list, 12);
        // With request 10030 refused, the server's error text is shown as a toast and the list
        // stays empty.
        server.failRequests(10030);
        NewsActivity refused = start(NewsActivity.class, "channalId", "56", "titleName", "每日点评");
        waitUntil(() -> "请求失败（测试设定）".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) refused.findViewById(R.id.live_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void wendaStepsBackAfterAFailedLoadMoreAndRefreshesFromPageOne() throws Exception {
        WenDaActivity wenda = start(WenDaActivity.class);
        RecyclerView list = wenda.findViewById(R.id.live_recycle);
        first(list, 10);
        offline(() -> loadMore(wenda.findViewById(R.id.live_refresh)));
        waitUntil(() -> "加载失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        loadMore(wenda.findViewById(R.id.live_refresh));
        // As with news, the failed page is asked for again and the list grows from 10 to 12.
        first(list, 12);
        loadMore(wenda.findViewById(R.id.live_refresh));
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // A load-more past the end shows a no-more toast and leaves the 12 rows as they are.
        assertEquals(12, list.getAdapter().getItemCount());
        refresh(wenda.findViewById(R.id.live_refresh));
        // Refreshing reloads from page one, giving 10 rows with the first question back on top.
        assertEquals("白银和黄金哪个波动更大？", text(first(list, 10), R.id.wenda_item_title));
    }

    @Test
    public void reportsStepBackAfterAFailedLoadMore() throws Exception {
        JgJdActivity reports = start(JgJdActivity.class);
        RecyclerView list = reports.findViewById(R.id.live_recycle);
        first(list, 10);
        offline(() -> loadMore(reports.findViewById(R.id.live_refresh)));
        waitUntil(() -> "网络有点问题，请检查后重试".equals(ShadowToast.getTextOfLatestToast()));
        loadMore(reports.findViewById(R.id.live_refresh));
        // The report list keeps the same rule: after an offline failure, retrying gives 12 rows.
        first(list, 12);
    }

    @Test
    public void aRefusedOrEmptyTopicLeavesItsScreenUsable() throws Exception {
        FindBtnActivity empty = start(FindBtnActivity.class, "title", "白银专题", "channelNumber", "silver", "service", "App.Mixed_Hexun.Zt");
        // The topic's header text still loads although its list stays empty.
        waitUntil(() -> text(empty.getWindow().getDecorView(), R.id.find_tv).startsWith("银市一周"));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.live_recycle)).getAdapter().getItemCount());
        server.failRequests(10070);
        SilverZtDetailActivity refused = start(SilverZtDetailActivity.class, "detail_url", "1");
        // With request 10070 refused, the detail screen shows its fail view and hides its progress
        // view.
        waitUntil(() -> refused.findViewById(R.id.silverzt_detail_fail).isShown());
        assertFalse(refused.findViewById(R.id.silverzt_detail_progress).isShown());
    }

    @Test
    public void aFallingQuoteShowsItsChangesDownInTheFallColour() throws Exception {
        RecyclerView list = start(HqItemActivity.class).findViewById(R.id.hq_item_recycler);
        first(list, 3);
        // The third quote is a falling one; its change and change rate carry a down arrow with the
        // minus sign, and the change is drawn in the find_nor colour.
        View falling = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("↓ -0.60%", text(falling, R.id.hq_f_item_item_zdf));
        assertEquals("↓ -0.94", text(falling, R.id.hq_f_item_item_zd));
        assertEquals(list.getResources().getColor(R.color.find_nor), ((TextView) falling.findViewById(R.id.hq_f_item_item_zd)).getCurrentTextColor());
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsAgain() throws Exception {
        FragmentActivity[] host = new FragmentActivity[1];
        // The host is kept in a one-slot array because the lambda cannot assign a local variable.
        offline(() -> host[0] = host(new ChoicenessFragment()));
        View retry = host[0].findViewById(R.id.choiceness_fail);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        first(host[0].findViewById(R.id.choiceness_recycler), 3);
        // A retry that loads 3 rows hides the retry view again.
        assertEquals(View.GONE, retry.getVisibility());
        // An offline refresh brings the retry view back, and a later refresh that succeeds hides
        // it.
        offline(() -> refresh(host[0].findViewById(R.id.choiceness_refresh)));
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        refresh(host[0].findViewById(R.id.choiceness_refresh));
        waitUntil(() -> retry.getVisibility() == View.GONE);
    }

    @Test
    public void webFragmentOpensTheAppsOwnPagesItself() throws Exception {
        WebFragment lessons = new WebFragment("http://lessons.example/Mobile/app/LessonList");
        FragmentActivity screen = host(lessons);
        WebView page = TopicsTest.web(lessons.getView(), R.id.web_webview);
        // shouldOverrideUrlLoading returns false for a page under AppConfig.innerUrl, so the web
        // view loads it itself, and no other screen is started.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppConfig.innerUrl + "quote-wh.html"));
        assertNull(next(screen));
    }
}
