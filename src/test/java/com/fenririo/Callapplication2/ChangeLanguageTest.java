/*
 * Checks that each long button on change_language starts MainCall with its own key in the idLong
 * extra. It covers both cases: a click that first goes through a ready interstitial's close
 * callback, and a click with no ad ready that starts MainCall at once. The main looper is idled
 * between clicks so that a posted ad load can complete.
 */
package com.fenririo.Callapplication2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {

    @Test
    public void eachButtonOpensMainCallWithItsKeyAfterTheAdOrAtOnce() {
        change_language activity = Robolectric.buildActivity(change_language.class).setup().get();
        shadowOf(getMainLooper()).idle(); // the interstitial is ready

        activity.findViewById(R.id.btnLong1).performClick(); // through onAdClosed
        assertStartedMainCall(activity, "btnL1");
        activity.findViewById(R.id.btnLong2).performClick(); // no ad ready yet: at once
        assertStartedMainCall(activity, "btnL2");
        shadowOf(getMainLooper()).idle(); // the new ad is ready
        activity.findViewById(R.id.btnLong3).performClick();
        assertStartedMainCall(activity, "btnL3");
    }

    /**
     * Takes the next queued start, so each call uses up one start. A click that started nothing
     * makes this fail on a null intent instead of an assertion.
     */
    private static void assertStartedMainCall(change_language activity, String key) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainCall.class.getName(), started.getComponent().getClassName());
        assertEquals(key, started.getStringExtra("idLong"));
    }
}
