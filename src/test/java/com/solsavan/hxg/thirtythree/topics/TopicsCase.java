/*
 * Helpers shared by the topic, Q&A, quote and web-page tests, built on ServerTest. Screens are
 * started with string extras and fragments are hosted in a bare FragmentActivity. Lists are waited
 * on and laid out so their first row can be read, and next reads the intent a screen asked to
 * start.
 */
package com.solsavan.hxg.thirtythree.topics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** What the topic, Q&A, quote and web-page tests share. */
abstract class TopicsCase extends ServerTest {

    static FragmentActivity host(Fragment fragment) {
        // The fragment is added to the content area of a plain FragmentActivity; commitNow
        // attaches it at once, and idling the main looper runs anything it posted while starting.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as key and value pairs, so the array length must be even; an odd count
        // throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** waits until the list shows that many rows, then returns the first one, laid out */
    static View first(RecyclerView list, int rows) throws Exception {
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        // The list is measured and laid out at 480 by 4000 because row views are only bound after
        // layout; without it the view holder lookup below finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        // Returns null when the activity started no other screen.
        return shadowOf(activity).getNextStartedActivity();
    }


}
