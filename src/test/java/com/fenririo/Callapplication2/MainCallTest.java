/*
 * Builds MainCall with an idLong extra and checks that clicking the call button starts StartAudio
 * with the same key. The key therefore passes unchanged from one screen to the next.
 */
package com.fenririo.Callapplication2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainCallTest {

    @Test
    public void callButtonOpensStartAudioWithTheSameKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCall.class).putExtra("idLong", "btnL2");
        MainCall activity = Robolectric.buildActivity(MainCall.class, intent).setup().get();

        activity.findViewById(R.id.btncall).performClick();

        // If the click started nothing, this gives null and the test fails with a null pointer
        // instead of an assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartAudio.class.getName(), started.getComponent().getClassName());
        assertEquals("btnL2", started.getStringExtra("idLong"));
    }
}
