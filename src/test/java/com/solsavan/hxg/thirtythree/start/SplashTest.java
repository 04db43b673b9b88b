/*
 * Drives the splash screen through its config loading and countdown. startAndLoad builds the
 * splash and waits until the skip view takes clicks, which happens once a config source has
 * answered. The server's config state picks where the splash leads: 1 leads to MainActivity and 0
 * to WebOpenActivity. Other tests refuse sources in turn to check the fallbacks. resetState puts
 * the state back to 1 after each test, because the server is shared.
 */
package com.solsavan.hxg.thirtythree.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.activity.WebOpenActivity;
import com.solsavan.hxg.thirtythree.activity.startActivity;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SplashTest extends ServerTest {
    /**
     * The splash built by the latest startAndLoad, or by a test that builds its own.
     */
    private startActivity splash;
    private TextView skip;

    @After
    public void resetState() {
        server.setConfigState(1);
    }

    /** starts the splash and waits for a config source to answer: skip takes taps from then on */
    private void startAndLoad() throws Exception {
        splash = Robolectric.buildActivity(startActivity.class).setup().get();
        skip = (TextView) splash.findViewById(R.id.start_tv);
        // The skip view only gets a click listener after a config answer, so this wait marks the
        // point where loading is done.
        waitUntil(skip::hasOnClickListeners);
    }

    private Intent skipToNext() {
        skip.performClick();
        // Skipping finishes the splash at once, and the screen it started is returned for the
        // caller to check.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void countsDownThenOpensMainForState1() throws Exception {
        startAndLoad();
        // The countdown starts at 5 and drops by one per second of idled main looper, reaching 0
        // after five ticks.
        assertEquals("跳过 5 s", skip.getText().toString());
        for (int s = 4; s >= 0; s--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("跳过 " + s + " s", skip.getText().toString());
        }
        // At 0 nothing has been started yet; one more second passes before MainActivity opens.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() throws Exception {
        ActivityController<startActivity> controller = Robolectric.buildActivity(startActivity.class).setup();
        splash = controller.get();
        waitUntil(((TextView) splash.findViewById(R.id.start_tv))::hasOnClickListeners);
        splash.onBackPressed();
        // The splash is paused, stopped and destroyed after back, so idling ten seconds shows no
        // pending countdown can still open a screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withNoSourceAnsweringTheCountdownClosesTheSplash() throws Exception {
        // With the listed requests refused, no config arrives, a network toast shows, and the
        // countdown ends by closing the splash without opening anything.
        server.failRequests(10010, 10072, 0);
        splash = Robolectric.buildActivity(startActivity.class).setup().get();
        waitUntil(() -> "网络好像有点问题,请检查！".equals(ShadowToast.getTextOfLatestToast()));
        // Seven seconds covers the full countdown and its last step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void state0OpensTheConfiguredPageAndKeepsTheOtherAddress() throws Exception {
        server.setConfigState(0);
        startAndLoad();
        Intent next = skipToNext();
        assertEquals(WebOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/pages/app.html", next.getStringExtra("adv_url"));
        // The configured page also carries non-empty share text, and the second address from the
        // config is saved under ALTERNATEURL.
        assertTrue(next.getStringExtra("shareContent").length() > 0);
        assertEquals(server.baseUrl() + "/pages/alt.html",
                Preferences.getInstance().getString(Preferences.PrefKey.ALTERNATEURL, null));
    }

    @Test
    public void refusedFirstSourceFallsBackTo10072() throws Exception {
        // With 10010 refused, the config still arrives from 10072, so state 0 still leads to the
        // web page.
        server.failRequests(10010, 0);
        server.setConfigState(0);
        startAndLoad();
        assertEquals(WebOpenActivity.class.getName(), skipToNext().getComponent().getClassName());
    }

    @Test
    public void refusedServerSourcesFallBackToTheCloudFunction() throws Exception {
        // With both server requests refused, the address still comes from the remaining source and
        // matches the configured page.
        server.failRequests(10010, 10072);
        server.setConfigState(0);
        startAndLoad();
        assertEquals(server.baseUrl() + "/pages/app.html", skipToNext().getStringExtra("adv_url"));
    }
}
