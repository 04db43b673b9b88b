/*
 * Checks how the news screens behave at failures and boundaries. Each test builds a fragment or
 * activity against the server, then forces failures either by running one action inside offline or
 * by making the server fail chosen request ids. It then asserts on row counts, retry views, toasts
 * and dialogs. The counts trace the paging: 10 rows on the first load, 20 after one more page, 25
 * after a short page of 5, then a toast once nothing is left. ShadowDialog and ShadowToast record
 * the latest dialog and toast, which the tests read after each step.
 */
package com.solsavan.hxg.thirtythree.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.HqActivity;
import com.solsavan.hxg.thirtythree.activity.InformationLive;
import com.solsavan.hxg.thirtythree.activity.LoginActivity;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.activity.SearchActivity;
import com.solsavan.hxg.thirtythree.adapter.LiveItemAdapter;
import com.solsavan.hxg.thirtythree.fragment.Home2Fragment;
import com.solsavan.hxg.thirtythree.fragment.Kxfragment;
import com.solsavan.hxg.thirtythree.fragment.VpChildFragment;
import com.solsavan.hxg.thirtythree.utils.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** The rules the news screens rest on: paging, retry, maxid paging, the title search, collecting. */
public class NewsRulesTest extends NewsCase {

    @Test
    public void loadMoreStepsThePageBackWhenItFailsOrComesBackEmpty() throws Exception {
        VpChildFragment channel = new VpChildFragment("tj", false);
        host(channel);
        View v = channel.getView();
        list(v, R.id.stickyContentView, 10);
        // The failed load-more must not advance the page counter. The next successful load adds
        // page 2 and gives 20 rows, not a jump to page 3.
        offline(() -> loadMore(v.findViewById(R.id.vp_child_refresh)));
        waitForToast("网络有点问题，请检查后重试");
        loadMore(v.findViewById(R.id.vp_child_refresh));
        list(v, R.id.stickyContentView, 20);
        loadMore(v.findViewById(R.id.vp_child_refresh));
        // The third page holds only 5 rows, giving 25.
        list(v, R.id.stickyContentView, 25);
        loadMore(v.findViewById(R.id.vp_child_refresh));
        waitForToast("没有更多数据");
        // The empty page raises the toast but leaves the adapter at 25 rows.
        assertEquals(25, ((RecyclerView) v.findViewById(R.id.stickyContentView)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshEndsItsSpinnerAndAViewMadeAgainStartsFromPageOne() throws Exception {
        VpChildFragment channel = new VpChildFragment("tj", false);
        host(channel);
        View v = channel.getView();
        list(v, R.id.stickyContentView, 10);
        offline(() -> refresh(v.findViewById(R.id.vp_child_refresh)));
        // A failed refresh shows the all_load_fail_rl overlay.
        waitUntil(() -> v.findViewById(R.id.all_load_fail_rl).isShown());
        // After that failed refresh, load-more still gives 20, so the failure left the page
        // counter where it was.
        loadMore(v.findViewById(R.id.vp_child_refresh));
        list(v, R.id.stickyContentView, 20);
        // Once the fragment's view is rebuilt, the list is back to 10 rows whose first title is
        // page one's first item.
        remakeView(channel);
        assertEquals("国际金价企稳反弹，美元走弱", text(row(list(channel.getView(), R.id.stickyContentView, 10), 0), R.id.vp_title));
    }

    @Test
    public void flashNewsAndHomeEndAFailedPullAndItsDialog() throws Exception {
        Kxfragment flash = new Kxfragment();
        host(flash);
        View k = flash.getView();
        list(k, R.id.kx_sskx_recycler, 10);
        offline(() -> refresh(k.findViewById(R.id.live_refresh)));
        // In the flash-news fragment a failed pull shows kx_sskx_tv instead of the shared overlay.
        waitUntil(() -> k.findViewById(R.id.kx_sskx_tv).isShown());
        refresh(k.findViewById(R.id.live_refresh));
        // The kx_refresh_tv retry, run offline, shows a loading dialog. The wait below requires
        // that dialog to be dismissed once the request fails.
        offline(() -> click(k, R.id.kx_refresh_tv));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());

        Home2Fragment home = new Home2Fragment();
        host(home);
        View h = home.getView();
        list(h, R.id.home_whyw_recycler, 10);
        offline(() -> loadMore(h.findViewById(R.id.home_whyw_refresh)));
        // On the home list a failed load-more followed by a good one ends at 12, the same total as
        // without the failure.
        loadMore(h.findViewById(R.id.home_whyw_refresh));
        list(h, R.id.home_whyw_recycler, 12);
    }

    @Test
    public void failedFirstLoadOffersARetry() throws Exception {
        // failRequests makes the server fail request 10044, and calling it with no ids below
        // clears that again before the retry.
        server.failRequests(10044);
        VpChildFragment channel = new VpChildFragment("tj", false);
        host(channel);
        View v = channel.getView();
        waitUntil(() -> v.findViewById(R.id.all_load_fail_rl).isShown());
        server.failRequests();
        click(v, R.id.all_load_fail);
        list(v, R.id.stickyContentView, 10);
        // A successful retry must both fill the list and hide the failure overlay.
        assertFalse(v.findViewById(R.id.all_load_fail_rl).isShown());

        // Started offline, InformationLive shows all_load_fail itself, and clicking it reloads
        // once online.
        InformationLive live = offlineStart();
        View l = live.getWindow().getDecorView();
        waitUntil(() -> l.findViewById(R.id.all_load_fail).isShown());
        click(l, R.id.all_load_fail);
        list(l, R.id.live_recycle, 10);
        assertFalse(l.findViewById(R.id.all_load_fail).isShown());
    }

    /** the loading dialog shown last: it shows its text and icon, and the icon turns */
    private static Dialog turningLoadingDialog() {
        Dialog loading = ShadowDialog.getLatestDialog();
        // Only a LoadingDialog that is still showing passes, so callers must call this before the
        // load it covers completes.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals("加载中…", text(loading.getWindow().getDecorView(), R.id.tv_loading));
        assertNotNull(((ImageView) loading.findViewById(R.id.iv_loading)).getDrawable());
        assertTrue(loading.findViewById(R.id.iv_loading).getAnimation() instanceof RotateAnimation);
        return loading;
    }

    @Test
    public void loadingDialogsShowTheirTextAndTurningIconEachTimeAndBackClosesThem() throws Exception {
        // the quote page never finishes loading here, so its dialog stays up
        start(HqActivity.class);
        Dialog quotes = turningLoadingDialog();
        // Idling first lets the dialog finish showing before the back key's down and up events are
        // sent to it.
        shadowOf(Looper.getMainLooper()).idle();
        quotes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quotes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(quotes.isShowing());

        InformationLive live = offlineStart();
        View retry = live.findViewById(R.id.all_load_fail);
        waitUntil(retry::isShown);
        retry.performClick();
        // The dialog shown by a retry click must look the same as the one shown on first load.
        turningLoadingDialog();
    }

    private static InformationLive offlineStart() {
        // A one-element array holds the result because a lambda cannot assign a local variable.
        InformationLive[] live = new InformationLive[1];
        offline(() -> live[0] = start(InformationLive.class));
        return live[0];
    }

    @Test
    public void flashNewsPagesOnByMaxidUntilNothingIsLeft() throws Exception {
        View v = start(InformationLive.class).getWindow().getDecorView();
        list(v, R.id.live_recycle, 10);
        loadMore(v.findViewById(R.id.live_refresh));
        list(v, R.id.live_recycle, 20);
        loadMore(v.findViewById(R.id.live_refresh));
        // The counts follow the maxid paging: 10 then 20 then 25 rows, then a toast once the
        // server returns nothing.
        RecyclerView rows = list(v, R.id.live_recycle, 25);
        loadMore(v.findViewById(R.id.live_refresh));
        waitForToast("没有更多数据");
        Set<String> titles = new HashSet<>();
        LiveItemAdapter adapter = (LiveItemAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getItem(i).getTitle());
        // Twenty-five distinct titles across 25 rows shows that no page repeated items from an
        // earlier one.
        assertEquals(25, titles.size());
    }

    @Test
    public void failedFlashNewsLoadsEndAndTheRetryStartsAgainFromTheNewest() throws Exception {
        View v = start(InformationLive.class).getWindow().getDecorView();
        LiveItemAdapter rows = (LiveItemAdapter) list(v, R.id.live_recycle, 10).getAdapter();
        // The first title is kept to prove below that each reload starts again from the newest
        // item.
        String newest = rows.getItem(0).getTitle();
        loadMore(v.findViewById(R.id.live_refresh));
        list(v, R.id.live_recycle, 20);
        // Here a failed load-more shows the all_load_fail view, which the retry then uses.
        offline(() -> loadMore(v.findViewById(R.id.live_refresh)));
        waitUntil(() -> v.findViewById(R.id.all_load_fail).isShown());
        click(v, R.id.all_load_fail);
        // The retry replaces the 20 rows with a fresh first page of 10, not a continuation.
        list(v, R.id.live_recycle, 10);
        assertEquals(newest, rows.getItem(0).getTitle());
        offline(() -> refresh(v.findViewById(R.id.live_refresh)));
        waitUntil(() -> v.findViewById(R.id.all_load_fail).isShown());
        // A successful refresh after the failed one must hide all_load_fail again and keep the
        // same newest title at the top.
        refresh(v.findViewById(R.id.live_refresh));
        waitUntil(() -> !v.findViewById(R.id.all_load_fail).isShown());
        assertEquals(newest, rows.getItem(0).getTitle());
    }

    @Test
    public void anEmptySearchOpensNothing() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        View v = search.getWindow().getDecorView();
        click(v, R.id.search_btn);
        // With the edit box empty the button starts no activity, only a toast.
        assertNull(next(search));
        waitForToast("请输入搜索内容");
    }

    @Test
    public void collectingNeedsALoginAndToggles() throws Exception {
        // The article is passed as key, value extras. The same array is reused so every start
        // below opens the same article.
        String[] article = {"news_detail", "n1", "type", "1", "title", "国际金价企稳反弹，美元走弱", "url", "u", "sc_time", "05月20日 17:00:00", "other", ""};
        NewsDetailsActivity details = start(NewsDetailsActivity.class, article);
        click(details.getWindow().getDecorView(), R.id.title_right);
        // Without a login, the collect button sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(details).getComponent().getClassName());
        logIn();
        // The server keeps the collected state between iterations. The first pass collects (button
        // unselected before) and the second uncollects (button selected before).
        for (boolean collected : new boolean[]{false, true}) {
            View v = start(NewsDetailsActivity.class, article).getWindow().getDecorView();
            View button = v.findViewById(R.id.title_right);
            // Both the article text and the button's starting state come from network replies, so
            // both are waited for.
            waitUntil(() -> text(v, R.id.news_details_tv).length() > 0 && button.isSelected() == collected);
            // settle lets any remaining replies land, so none of them changes the button after the
            // click.
            settle();
            click(v, R.id.title_right);
            // The button is not clickable while its request is pending. Waiting for it to be
            // clickable again means the reply has been handled.
            waitUntil(() -> button.isSelected() != collected && button.isClickable());
            waitForToast(collected ? "取消收藏成功" : "添加收藏成功");
        }
        // With request 10063 failing, the article starts uncollected after the loop, and a failed
        // collect leaves the button unselected.
        server.failRequests(10063);
        View v = start(NewsDetailsActivity.class, article).getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.news_details_tv).length() > 0);
        settle();
        click(v, R.id.title_right);
        waitUntil(() -> v.findViewById(R.id.title_right).isClickable());
        assertFalse(v.findViewById(R.id.title_right).isSelected());
    }
}
