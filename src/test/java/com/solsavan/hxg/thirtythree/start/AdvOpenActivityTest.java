/*
 * Checks that AdvOpenActivity titles itself from the "Content" extra, loads the adv_url address in
 * its web view and closes on back.
 */
package com.solsavan.hxg.thirtythree.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdvOpenActivityTest extends ServerTest {

    @Test
    public void loadsTheAddressUnderItsTitleAndBackCloses() {
        String url = server.baseUrl() + "/pages/app.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvOpenActivity.class)
                .putExtra("adv_url", url).putExtra("Content", "问题详情").putExtra("type", "5");
        // The inner Android WebView wrapped by the SDK WebView is shadowed, so the test can read
        // the last url it was asked to load.
        AdvOpenActivity page = Robolectric.buildActivity(AdvOpenActivity.class, intent).setup().get();
        assertEquals("问题详情", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.adv_webview);
        assertEquals(url, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // The title bar's back view finishes the activity.
        page.findViewById(R.id.title_back).performClick();
        assertTrue(page.isFinishing());
    }
}
