/*
 * Helpers that the news tests share on top of ServerTest. They host a fragment in a bare
 * FragmentActivity, start an activity with string extras, and wait for a RecyclerView to reach an
 * exact row count. They also lay a list out to get a row, read TextView text, and drain the main
 * looper after clicks or late network replies. Started Intents are read one at a time from
 * Robolectric's queue by next. logIn signs in over plain HTTP and writes the login keys into
 * Preferences, so screens built afterwards see a signed-in user.
 */
package com.solsavan.hxg.thirtythree.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** What the news, flash-news and search tests share. */
abstract class NewsCase extends ServerTest {

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view exists as soon as
        // host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** waits until the list is there and shows that many rows */
    static RecyclerView list(View parent, int id, int rows) throws Exception {
        // The view and the adapter count are both re-read on every poll, since the list may be
        // inflated late. The count must match exactly, so a list that has already gone past that
        // many rows never satisfies the wait.
        waitUntil(() -> parent.findViewById(id) != null && ((RecyclerView) parent.findViewById(id)).getAdapter().getItemCount() == rows);
        return parent.findViewById(id);
    }

    /** the row at that index, laid out */
    static View row(RecyclerView list, int index) {
        // An exact 480 by 4000 pixel measure and layout makes the RecyclerView bind holders.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so a
        // row below that height ends in a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** lets the answers still on their way arrive */
    static void settle() throws InterruptedException {
        // The sleep gives network threads time to post their results, then idle runs everything
        // they posted to the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling after the click runs whatever the click handler posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the Intent it returns and gives null when none is queued.
        // Each call therefore sees the next unread start.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitForToast(String text) throws Exception {
        // Only the latest toast is compared. An earlier matching toast that was replaced before a
        // poll is missed.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }



    /** logs the seed user in at the server and keeps the session as LoginActivity does */
    static void logIn() throws Exception {
        // Request id 10009 is sent as a form POST with the seed phone and password.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/site1/10009").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("phone=13800000001&password=123456".getBytes("UTF-8"));
        // The \A delimiter makes Scanner return the whole body as one token. The data object of
        // that JSON holds userid and token.
        JSONObject user = JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
        Preferences.getInstance().put(Preferences.PrefKey.LOGINSTATE, "true");
        Preferences.getInstance().put(Preferences.PrefKey.USERID, user.getString("userid"));
        Preferences.getInstance().put(Preferences.PrefKey.USERTOKEN, user.getString("token"));
    }
}
