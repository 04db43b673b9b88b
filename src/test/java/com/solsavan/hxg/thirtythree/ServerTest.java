package com.solsavan.hxg.thirtythree;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
