/*
 * Checks that HtmlImageGetter, given a TextView that was never laid out, still gives the fetched
 * image a non-zero width and height.
 */
package com.solsavan.hxg.thirtythree.utils;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HtmlImageGetterTest extends ServerTest {

    @Test
    public void anImageArrivingBeforeTheTextIsLaidOutKeepsItsOwnSize() throws Exception {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        Drawable image = new HtmlImageGetter(text, RuntimeEnvironment.getApplication()).getDrawable(server.baseUrl() + "/img/bottom1.png");
        // getDrawable returns at once, before the download finishes, so the test polls the bounds
        // instead of reading them straight away.
        waitUntil(() -> image.getBounds().width() > 0);
        assertTrue(image.getBounds().height() > 0);
    }
}
