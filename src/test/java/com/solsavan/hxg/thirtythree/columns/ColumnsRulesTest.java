/*
 * Checks the list screens through their lists: MoreFindActivity's type extra, paging on load-more,
 * what a failed or refused request leaves on screen, and views made again. Failures come two ways:
 * offline() sends a request to an unreachable address, and server.failRequests(id) makes the
 * server refuse that request id until the next failRequests() call.
 */
package com.solsavan.hxg.thirtythree.columns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.GoldClassDetailActivity;
import com.solsavan.hxg.thirtythree.activity.MoreFindActivity;
import com.solsavan.hxg.thirtythree.activity.MoreVidelActivity;
import com.solsavan.hxg.thirtythree.adapter.MjzlMainAdapter;
import com.solsavan.hxg.thirtythree.adapter.QhbkCommentAdapter;
import com.solsavan.hxg.thirtythree.adapter.QhktCommentAdapter;
import com.solsavan.hxg.thirtythree.fragment.ClassFragment;
import com.solsavan.hxg.thirtythree.fragment.GoldClassItem1Fragment;
import com.solsavan.hxg.thirtythree.fragment.GoldClassItem2Fragment;
import com.solsavan.hxg.thirtythree.fragment.VideoFragment;
import com.solsavan.hxg.thirtythree.fragment.VpChild1Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules these screens rest on: MoreFindActivity's type, paging, failures, the video list's request. */
public class ColumnsRulesTest extends ColumnsCase {

    private static RecyclerView list(MoreFindActivity screen) {
        return screen.findViewById(R.id.live_recycle);
    }

    @Test
    public void moreFindTypePicksBothTheAdapterAndTheRequest() throws Exception {
        // Type 1 gives a first page of 10 rows through QhbkCommentAdapter, type 2 five rows
        // through MjzlMainAdapter, type 3 ten rows through QhktCommentAdapter; type 4 sets no
        // adapter.
        MoreFindActivity blogs = start(MoreFindActivity.class, "type", "1", "title", "期货博客");
        assertEquals("博客：美元指数创下阶段新高，库存数据超预期", text(row(list(blogs), 10, 0), R.id.comment_item_title));
        assertEquals(QhbkCommentAdapter.class, list(blogs).getAdapter().getClass());
        MoreFindActivity columns = start(MoreFindActivity.class, "type", "2", "title", "名家专栏");
        assertEquals("宏观笔记", text(row(list(columns), 5, 4), R.id.mjzl_name));
        assertEquals(MjzlMainAdapter.class, list(columns).getAdapter().getClass());
        MoreFindActivity lessons = start(MoreFindActivity.class, "type", "3", "title", "期货课堂");
        assertEquals("期货课堂：合约规则（进阶）", text(row(list(lessons), 10, 0), R.id.comment_item_title));
        assertEquals(QhktCommentAdapter.class, list(lessons).getAdapter().getClass());
        assertNull(list(start(MoreFindActivity.class, "type", "4")).getAdapter());
    }

    @Test
    public void loadMoreStepsBackAfterAFailureAndStopsPastTheEnd() throws Exception {
        MoreFindActivity blogs = start(MoreFindActivity.class, "type", "1", "title", "期货博客");
        row(list(blogs), 10, 0);
        // Only the load-more request runs offline; the next pull still brings rows 11 and 12, so
        // the failure did not move the page on.
        offline(() -> loadMore(blogs.findViewById(R.id.live_refresh)));
        waitForToast("网络有点问题，请稍后重试！");
        loadMore(blogs.findViewById(R.id.live_refresh));
        row(list(blogs), 12, 11);
        // A third page brings nothing: the toast shows and the count stays 12.
        loadMore(blogs.findViewById(R.id.live_refresh));
        waitForToast("暂无更多数据");
        assertEquals(12, list(blogs).getAdapter().getItemCount());

        // VideoFragment and GoldClassItem2Fragment page the same way, GoldClassItem2Fragment with
        // its own network toast.
        AppCompatActivity videos = host(new VideoFragment("231"));
        RecyclerView grid = videos.findViewById(R.id.live_recycle);
        row(grid, 10, 0);
        loadMore(videos.findViewById(R.id.live_refresh));
        row(grid, 12, 11);
        loadMore(videos.findViewById(R.id.live_refresh));
        waitForToast("暂无更多数据");

        AppCompatActivity answers = host(new GoldClassItem2Fragment("20"));
        RecyclerView academy = answers.findViewById(R.id.vp3_bottom_recycler);
        row(academy, 10, 0);
        offline(() -> loadMore(answers.findViewById(R.id.vp3_refresh)));
        waitForToast("网络有点问题，请检查后重试");
        loadMore(answers.findViewById(R.id.vp3_refresh));
        row(academy, 12, 11);
    }

    @Test
    public void aViewMadeAgainShowsItsSectionsOnceAndItsFirstPage() throws Exception {
        GoldClassItem1Fragment tags = new GoldClassItem1Fragment();
        host(tags);
        // Seven rows after the view is made again shows the sections were added once, not twice.
        remakeView(tags);
        row(tags.getView().findViewById(R.id.goldclass_item1_recycler), 7, 6);

        GoldClassItem2Fragment answers = new GoldClassItem2Fragment("20");
        host(answers);
        loadMore(answers.getView().findViewById(R.id.vp3_refresh));
        row(answers.getView().findViewById(R.id.vp3_bottom_recycler), 12, 11);
        // Made again after paging, the list starts over at the first page's 10 rows and first
        // title.
        remakeView(answers);
        assertEquals("白银问答：国际金价企稳反弹，美元走弱", text(row(answers.getView().findViewById(R.id.vp3_bottom_recycler), 10, 0), R.id.comment_item_title));

        VideoFragment videos = new VideoFragment("231");
        host(videos);
        loadMore(videos.getView().findViewById(R.id.live_refresh));
        row(videos.getView().findViewById(R.id.live_recycle), 12, 11);
        remakeView(videos);
        assertEquals("期货视频：国际金价震荡回落，资金流入放缓", text(row(videos.getView().findViewById(R.id.live_recycle), 10, 0), R.id.video_item_title));
    }

    @Test
    public void classFragmentAsksTheSamePageAgainAfterAFailedLoadMore() throws Exception {
        // ClassFragment shows its own failure toast; the title at row 11 after the retry is the
        // second page's first, so the retry asked that page again.
        AppCompatActivity ranking = host(new ClassFragment("1"));
        RecyclerView grid = ranking.findViewById(R.id.vp3_bottom_recycler);
        row(grid, 10, 0);
        offline(() -> loadMore(ranking.findViewById(R.id.vp3_refresh)));
        waitForToast("加载失败,请检查网络后重试");
        loadMore(ranking.findViewById(R.id.vp3_refresh));
        assertEquals("24小时热读：通胀数据承压下行，经济数据好于预期", text(row(grid, 12, 11), R.id.class_item_title));
        loadMore(ranking.findViewById(R.id.vp3_refresh));
        waitForToast("没有更多数据");
    }

    @Test
    public void aFailedFirstLoadShowsRetryAndARefusalItsMessage() throws Exception {
        MoreFindActivity[] lessons = new MoreFindActivity[1];
        // The screen is started offline, so its first load fails; the array lets the lambda hand
        // the screen out.
        offline(() -> lessons[0] = start(MoreFindActivity.class, "type", "3", "title", "期货课堂"));
        waitUntil(() -> lessons[0].findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        lessons[0].findViewById(R.id.all_load_fail).performClick();
        row(list(lessons[0]), 10, 0);

        AppCompatActivity[] grid = new AppCompatActivity[1];
        offline(() -> grid[0] = host(new ClassFragment("1")));
        waitUntil(() -> grid[0].findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);

        VpChild1Fragment futures = new VpChild1Fragment("1902");
        offline(() -> host(futures));
        // VpChild1Fragment offers its retry through vp1_tv instead of the failure layout; after
        // the retry it pages on as usual.
        View retry = futures.getView().findViewById(R.id.vp1_tv);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        row(futures.getView().findViewById(R.id.stickyContentView1), 10, 0);
        loadMore(futures.getView().findViewById(R.id.vpchild_refresh1));
        row(futures.getView().findViewById(R.id.stickyContentView1), 12, 11);

        // A refused 10047 shows the server's message as a toast, and MoreFindActivity type 2 is
        // left with an adapter of 0 rows, so type 2 asks through 10047.
        server.failRequests(10047);
        MoreFindActivity columns = start(MoreFindActivity.class, "type", "2", "title", "名家专栏");
        waitForToast("请求失败（测试设定）");
        assertEquals(0, list(columns).getAdapter().getItemCount());
    }

    @Test
    public void aVideoCategoryWithoutVideosShowsAnEmptyGrid() throws Exception {
        VideoFragment none = new VideoFragment("0");
        host(none);
        // The hidden progress view marks the end of the load; category 0 answers with no videos.
        waitUntil(() -> none.getView().findViewById(R.id.all_progress).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) none.getView().findViewById(R.id.live_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void videoListWithoutAChannelAsksTheHotList10045() throws Exception {
        // Without a channel extra the screen asks the hot list, whose four rows are checked here.
        MoreVidelActivity hot = start(MoreVidelActivity.class, "titleName", "热门");
        assertEquals("热门视频：一分钟看懂金价", text(row(hot.findViewById(R.id.live_recycle), 4, 0), R.id.video_item_title));
    }

    @Test
    public void aRefusedLessonOffersTheRetryAndEndsItsDialog() throws Exception {
        server.failRequests(10043);
        View v = start(GoldClassDetailActivity.class, "gold_channel", "500005", "gold_title", "国际黄金市场介绍").getWindow().getDecorView();
        // The load_fail_ll layout shown and the latest dialog closed show that the refusal both
        // offered the retry and ended the dialog.
        waitUntil(() -> v.findViewById(R.id.load_fail_ll).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Lifting the refusal first lets the retry's request succeed and fill the lesson text.
        server.failRequests();
        v.findViewById(R.id.load_fail_btn).performClick();
        waitUntil(() -> text(v, R.id.news_details_tv).contains("本课介绍国际黄金市场介绍的基本概念"));
    }
}
