/*
 * Helpers for the column tests: hosting a fragment in a bare activity, starting a screen with
 * string extras, and waiting for a list to reach a row count before reading laid-out rows and
 * toasts.
 */
package com.solsavan.hxg.thirtythree.columns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** What the column, video and lesson tests share. */
abstract class ColumnsCase extends ServerTest {

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's view before this returns, and the idle runs what its
        // creation posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key, value pairs: ("type", "1") puts type=1; an odd count fails on the
        // last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
    }

    /** waits until the list shows that many rows, then returns row `index`, laid out */
    static View row(RecyclerView list, int rows, int index) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Robolectric lays out nothing by itself: an exact 480 by 8000 px pass binds the rows, and
        // a row outside that height stays without a holder, so findViewHolderForAdapterPosition
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        // Removes the intent it returns, so each started activity is read once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }


}
