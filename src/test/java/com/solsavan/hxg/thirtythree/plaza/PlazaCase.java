package com.solsavan.hxg.thirtythree.plaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** What the plaza and user-centre tests share: a new user of their own, a list's rows. */
abstract class PlazaCase extends ServerTest {
    private static int next;

    /** asks the server straight over HTTP */
    static JSONObject post(int id, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/site1/" + id).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** the form with the logged-in user's id and token added */
    static String asUser(String form) {
        return form + "&userid=" + Preferences.getInstance().getString(Preferences.PrefKey.USERID, "")
                + "&token=" + Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN, "");
    }

    /** registers a new user (10007, 10008) and keeps them as LoginActivity does */
    static void logInNewUser() throws Exception {
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + next++) % 100000000);
        String code = post(10007, "phone=" + phone).getJSONObject("data").getString("code");
        JSONObject user = post(10008, "phone=" + phone + "&password=pw&code=" + code).getJSONObject("data");
        Preferences.getInstance().put(Preferences.PrefKey.USERID, user.getString("userid"));
        Preferences.getInstance().put(Preferences.PrefKey.USERTOKEN, user.getString("token"));
        Preferences.getInstance().put(Preferences.PrefKey.USERNAME, user.getString("username"));
        Preferences.getInstance().put(Preferences.PrefKey.LOGINSTATE, "true");
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** a tap, then the main looper runs (ButterKnife's clicks stay blocked until it does) */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String startedName(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    /** the row of the list at that position, laid out */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the first row whose view id shows that text */
    static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), id).equals(text)) return row(list, i);
        }
        throw new AssertionError("no row shows " + text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
