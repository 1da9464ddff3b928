/*
 * Shared steps for the Robolectric tests: start launches the main menu, follow checks which
 * activity the last tap started and builds it from that intent, idle runs pending main-looper
 * work, and touch sends one MotionEvent. Tests chain start, taps and follow, so each screen
 * receives the extras that the previous screen put into its intent.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Taps through the app as a user would: each screen is the one that the last tap started. */
final class Screens {
    private Screens() {
    }

    /** Starts the launcher activity with storage access already granted. */
    static MS_MainActivity start() {
        // Granting the storage permission before setup means that permission checks made while the
        // menu starts find it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MS_MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns; if nothing was started it returns null
     * and the next line throws NullPointerException. Idling after setup lets lists and grids lay
     * out their rows before callers read them with getChildAt.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
