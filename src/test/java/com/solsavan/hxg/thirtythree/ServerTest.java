package com.solsavan.hxg.thirtythree;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.StandInServer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

/** Base of the tests that talk to the stand-in API server: one server for the run, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StandInServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("hxg.server", server.baseUrl());
        }
        server.failRequests();
    }

    /**
     * The answers still on their way arrive and are shown before the test ends: what reaches the main
     * looper later would run in the next test's set-up. ButterKnife's click guard waits for the looper too.
     */
    @After
    public void runPendingWork() throws Exception {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user pulls the list up once it is done with the last load: the load-more listener runs. */
    public static void loadMore(View layout) {
        pull((SmartRefreshLayout) layout, false);
    }

    /** The user pulls the list down once it is done with the last load: the refresh listener runs. */
    public static void refresh(View layout) {
        pull((SmartRefreshLayout) layout, true);
    }

    private static void pull(SmartRefreshLayout layout, boolean down) {
        long end = System.currentTimeMillis() + 10000;
        while (layout.getState() != RefreshState.None && System.currentTimeMillis() < end) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the list is still busy with the last load: " + layout.getState(),
                down ? layout.autoRefresh() : layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The main screen, opened as the splash opens it, on its first tab. */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The user taps the main screen's tab of that title and the pager settles on its page: the page.
     * Robolectric draws no frames, so a few are drawn here for the pager's scroll to end as on a screen.
     */
    public static Fragment tab(MainActivity main, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tb)).getChildAt(0);
        int i = 0;
        while (!((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) i++;
        tabs.getChildAt(i).performClick();
        View screen = main.getWindow().getDecorView();
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter()).getItem(i);
    }

    /** The fragment's view is destroyed and made again, as a pager does when the user pages away and back. */
    public static void remakeView(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the action with the server unreachable, so the requests it sends fail. */
    public static void offline(Runnable action) {
        String server = System.getProperty("hxg.server");
        System.setProperty("hxg.server", "http://127.0.0.1:1");
        try {
            action.run();
        } finally {
            System.setProperty("hxg.server", server);
        }
    }

    /** Answers come to the main looper from okhttp's threads: run it until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
