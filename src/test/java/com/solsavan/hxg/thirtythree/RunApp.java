/*
 * Drives the app from the command line as a Robolectric test: it starts StandInServer, points the
 * app at it through the hxg.server property, and opens the chosen activity with string extras. It
 * then follows each activity the current screen starts, for at most five screens, polling up to
 * twelve times per screen and printing the visible texts whenever they change.
 */
package com.solsavan.hxg.thirtythree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.StandInServer;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's run command (see README): starts the stand-in API server and runs the app in Robolectric
 * from its launcher activity, or from -Dactivity=NAME with -Dextras=key=value,..., as the host would;
 * -Dconfig.state=N sets the server's splash config state. Prints each screen it reaches and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("hxg.server", server.baseUrl());
        if (System.getProperty("config.state") != null) {
            server.setConfigState(Integer.parseInt(System.getProperty("config.state")));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName("com.solsavan.hxg.thirtythree.activity." + System.getProperty("activity", "startActivity")));
        for (String extra : System.getProperty("extras", "").split(",")) {
            // Each comma-separated entry splits at its first '=', so a=b=c becomes key a with
            // value b=c; entries without '=', such as the empty one when no extras are given, are
            // skipped, and every value is a String.
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        for (int screens = 0; intent != null && screens < 5; screens++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName() + " " + intent.getExtras());
            intent = null;
            String shown = "";
            // Each round sleeps 300 ms of real time for okhttp's threads, then advances the main
            // looper by a second; the round that finds a newly started activity ends this screen,
            // and that intent opens the next one.
            for (int second = 0; second < 12 && intent == null; second++) {
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
                StringBuilder texts = new StringBuilder();
                collect(activity.getWindow().getDecorView(), texts);
                if (!texts.toString().equals(shown)) System.out.println("   shows:" + (shown = texts.toString()));
            }
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText shows its hint instead; other TextViews give their text, and empty
            // results are dropped.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.append(" | ").append(shown.toString().replace('\n', ' '));
        }
        if (view instanceof WebView) texts.append(" | web page ").append(((WebView) view).getUrl());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
