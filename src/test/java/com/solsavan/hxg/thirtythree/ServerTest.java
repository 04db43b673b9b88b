package com.solsavan.hxg.thirtythree;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import apiserver.StandInServer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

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

    /** ButterKnife's click guard waits for the main looper: let it run so later clicks are not dropped. */
    @After
    public void runPendingWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user pulls the list up: the layout's load-more listener runs. */
    public static void loadMore(View layout) {
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore((SmartRefreshLayout) layout);
        } catch (ReflectiveOperationException e) {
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
