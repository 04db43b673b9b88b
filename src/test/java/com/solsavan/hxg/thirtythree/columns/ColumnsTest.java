/*
 * Drives the app's column, video and lesson screens through Robolectric against a local HTTP
 * server. Each test opens a main-screen tab or starts an activity, reads rows from its lists, then
 * clicks through and checks the Intent the click started. Captured Intents are passed straight to
 * Robolectric.buildActivity, so the follow-on screen is built with exactly the extras the click
 * produced. The two video tests share the cn.jzvd player's global current-player slot in JzvdMgr,
 * and each asserts that slot is null again before it moves on.
 */
package com.solsavan.hxg.thirtythree.columns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.FillVideoActivity;
import com.solsavan.hxg.thirtythree.activity.GoldClassDetailActivity;
import com.solsavan.hxg.thirtythree.activity.HomeBtnActivity;
import com.solsavan.hxg.thirtythree.activity.HqActivity;
import com.solsavan.hxg.thirtythree.activity.MJZLDetailActivity;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.activity.MoreVidelActivity;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11-13: columns and blogs, videos, lessons, each from its start against the stand-in server. */
public class ColumnsTest extends ColumnsCase {

    @Test
    public void kdSectionsOpenAColumnistsPageAndTheirArticle() throws Exception {
        MainActivity main = openMain();
        // The tab is found by its visible title, and the three recyclers below all belong to that
        // one fragment's view.
        View kd = tab(main, "专栏").getView();
        // These two lists are only required to yield a first row, with 10 passed as the row count.
        // Their text is not checked.
        row(kd.findViewById(R.id.kd_qhbk_recycler), 10, 0);
        row(kd.findViewById(R.id.kd_qhkt_recycler), 10, 0);
        View column = row(kd.findViewById(R.id.kd_mjzl_recycler), 3, 0);
        assertEquals("老周说金", text(column, R.id.mjzl_name));
        // kd_hq is a separate button on the same page. Its started Intent is popped from the queue
        // here, before the column click, so the next call below reads the column's Intent and not
        // the quote screen's.
        kd.findViewById(R.id.kd_hq).performClick();
        assertEquals(HqActivity.class.getName(), next(main).getComponent().getClassName());

        column.findViewById(R.id.mjzl_ll).performClick();
        Intent open = next(main);
        // The column row passes its id as the string extra mj_id. The detail page built from this
        // Intent loads columnist 801.
        assertEquals("801", open.getStringExtra("mj_id"));
        MJZLDetailActivity page = Robolectric.buildActivity(MJZLDetailActivity.class, open).setup().get();
        assertEquals("老周说金", text(page.getWindow().getDecorView(), R.id.title_name));
        assertEquals("原创文章：3", text(page.getWindow().getDecorView(), R.id.mjzl_detail_wzs));
        // Exactly one child view is expected in mjzl_detail_tj for this columnist.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.mjzl_detail_tj)).getChildCount());
        View article = row(page.findViewById(R.id.live_recycle), 3, 0);
        assertEquals("老周说金：国际金价企稳反弹，美元走弱", text(article, R.id.mjzl_detail_item_title));
        article.performClick();
        // The article opens NewsDetailsActivity with type 9. The article id z1 goes into
        // news_detail and also into the url query value.
        Intent read = next(page);
        assertEquals(NewsDetailsActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("9", read.getStringExtra("type"));
        assertEquals("z1", read.getStringExtra("news_detail"));
        assertEquals("http://app.example/app/index/index/article?url=z1", read.getStringExtra("url"));
    }

    @Test
    public void aListedVideoPlaysFullscreenAndIsReleasedOnLeaving() throws Exception {
        // The intent helper takes key, value pairs. Here the titleName, channelId and type extras
        // select the video channel the list loads.
        ActivityController<MoreVidelActivity> screen = Robolectric.buildActivity(MoreVidelActivity.class,
                intent(MoreVidelActivity.class, "titleName", "视频", "channelId", "231", "type", "1")).setup();
        View video = row(screen.get().findViewById(R.id.live_recycle), 10, 0);
        video.findViewById(R.id.sp_item).performClick();
        // off wifi the player asks first; the user goes on
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A player only becomes current after the dialog's positive button is clicked, so this
        // waits for it instead of asserting at once.
        waitUntil(() -> JzvdMgr.getCurrentJzvd() != null);
        Jzvd player = JzvdMgr.getCurrentJzvd();
        assertEquals(server.baseUrl() + "/media/v1.mp4", player.jzDataSource.getCurrentUrl());
        // A tapped list video opens directly in full-screen mode, which is why the back press
        // below is expected to be consumed.
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        Thread.sleep(400); // the player takes no back press or release in its first 300 ms full screen
        // backPress returns true when it handled the press by leaving full screen. After that no
        // player is current.
        assertTrue(Jzvd.backPress());
        assertNull(JzvdMgr.getCurrentJzvd());

        // The second tap waits only for a player and handles no dialog. After the same 400 ms
        // pause, tearing the screen down through pause, stop and destroy must clear the current
        // player.
        video.findViewById(R.id.sp_item).performClick();
        waitUntil(() -> JzvdMgr.getCurrentJzvd() != null);
        Thread.sleep(400);
        screen.pause().stop().destroy();
        assertNull(JzvdMgr.getCurrentJzvd());

        // A fresh main screen's video tab lists its own feed, and only the first row's title is
        // checked.
        View tabs = tab(openMain(), "视频").getView();
        assertEquals("贵金属视频：原油震荡回落，资金流入放缓", text(row(tabs.findViewById(R.id.live_recycle), 3, 0), R.id.video_item_title));
    }

    @Test
    public void fillVideoActivityPlaysItsVideoUntilLeft() throws Exception {
        ActivityController<FillVideoActivity> screen = Robolectric.buildActivity(FillVideoActivity.class,
                intent(FillVideoActivity.class, "title", "全屏", "videoUrl", server.baseUrl() + "/media/v2.mp4")).setup();
        assertEquals("全屏", text(screen.get().getWindow().getDecorView(), R.id.title_name));
        assertEquals(server.baseUrl() + "/media/v2.mp4", JzvdMgr.getCurrentJzvd().jzDataSource.getCurrentUrl());
        screen.get().onBackPressed();
        // onBackPressed finishes the activity. The player is only found released after pause runs.
        assertTrue(screen.get().isFinishing());
        screen.pause();
        assertNull(JzvdMgr.getCurrentJzvd());
    }

    @Test
    public void lessonPagesListTheirChannelsAndOpenTheirArticles() throws Exception {
        MainActivity main = openMain();
        View ranking = tab(main, "排行").getView();
        View lesson = row(ranking.findViewById(R.id.vp3_bottom_recycler), 10, 0);
        assertEquals("24小时热读：非农数据窄幅整理，央行表态偏鹰", text(lesson, R.id.class_item_title));
        lesson.performClick();
        // A lesson row opens its target with type 2. Only that extra is checked here.
        assertEquals("2", next(main).getStringExtra("type"));

        // Each tab lives in the same MainActivity, so they are looked up one after another on one
        // instance.
        View futures = tab(main, "期货课堂").getView();
        assertEquals("期货课堂：合约规则（进阶）", text(row(futures.findViewById(R.id.stickyContentView1), 10, 0), R.id.vp_title));
        View academy = tab(main, "白银学院").getView();
        assertEquals("白银学院：原油企稳反弹，美元走弱", text(row(academy.findViewById(R.id.vp3_bottom_recycler), 3, 0), R.id.comment_item_title));
        // The answers screen is started with extras channelNumber 20 and its title, and lists ten
        // rows.
        HomeBtnActivity answers = start(HomeBtnActivity.class, "channelNumber", "20", "title", "白银问答");
        assertEquals("白银问答：国际金价企稳反弹，美元走弱", text(row(answers.findViewById(R.id.live_recycle), 10, 0), R.id.comment_item_title));
    }

    @Test
    public void goldClassTagOpensItsLessonAndTheTabsListTheirFeeds() throws Exception {
        MainActivity main = openMain();
        View tags = tab(main, "黄金课堂").getView();
        // The tag section is row 0 of a list expected to hold 7 rows. Its find2_tb flow layout
        // holds one TextView per tag.
        View section = row(tags.findViewById(R.id.goldclass_item1_recycler), 7, 0);
        ViewGroup flow = section.findViewById(R.id.find2_tb);
        assertEquals("国际黄金市场介绍", ((TextView) flow.getChildAt(1)).getText().toString());
        flow.getChildAt(1).performClick();
        Intent open = next(main);
        // The tag click passes the lesson channel as gold_channel. The lesson page below is built
        // from this same Intent.
        assertEquals("500005", open.getStringExtra("gold_channel"));
        GoldClassDetailActivity lesson = Robolectric.buildActivity(GoldClassDetailActivity.class, open).setup().get();
        // The lesson text arrives after setup from a network reply, so the body is polled until it
        // contains the lesson sentence before the title is checked.
        waitUntil(() -> text(lesson.getWindow().getDecorView(), R.id.news_details_tv).contains("本课介绍国际黄金市场介绍的基本概念"));
        assertEquals("国际黄金市场介绍", text(lesson.getWindow().getDecorView(), R.id.title_name));

        View feeds = tab(main, "学习").getView();
        // The learning tab's feed is a separate list, stickyContentView, and only its first title
        // is checked.
        assertEquals("央行利率承压下行，经济数据好于预期", text(row(feeds.findViewById(R.id.stickyContentView), 10, 0), R.id.vp_title));
    }
}
