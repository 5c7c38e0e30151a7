/*
 * Drives StartAudio by the idLong key it receives and reads its private MediaPlayer fields ring,
 * ring1, ring2 and ring3 by reflection to see which sound plays. Each activity starts on the
 * opening sound ring. After eight seconds of virtual time, btnL1 and btnL2 switch to ring1 and
 * ring2 and show a counting timer. btnL4 only stops ring, and other keys leave ring playing. The
 * end-call button stops whichever sound is playing and opens change_language.
 */
package com.fenririo.Callapplication2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartAudioTest {

    /**
     * MediaInfo(60000, 0) means a 60000 ms duration with no preparation delay. Every sound is
     * therefore ready at once and outlasts the eight seconds waited below.
     */
    @Before
    public void giveTheHostsMediaInfo() {
        // The host's part: Robolectric's MediaPlayer plays any data source for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static StartAudio start(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartAudio.class).putExtra("idLong", key);
        return Robolectric.buildActivity(StartAudio.class, intent).setup().get();
    }

    /**
     * The name must match a StartAudio field exactly, and a null player throws here.
     */
    private static boolean playing(StartAudio activity, String player) {
        return ReflectionHelpers.<MediaPlayer>getField(activity, player).isPlaying();
    }

    /**
     * Uses virtual time only: the paused main looper's clock jumps ahead and what falls due runs,
     * so the eight-second switch fires without real waiting.
     */
    private static void afterEightSeconds() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(8000));
    }

    /** Idles the main looper until the timer shows a text other than the one given. */
    private static String nextTimerText(TextView timer, String shown) throws InterruptedException {
        // Sleeps in real time between idles, because idle() runs only what is already due and does
        // not move the clock. After 50 rounds, about five seconds, it returns the text even if
        // unchanged, and the caller's assertions then fail.
        for (int i = 0; i < 50 && timer.getText().toString().equals(shown); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return timer.getText().toString();
    }

    @Test
    public void openingSoundSwitchesToTheChosenRingWithACountingTimer() throws InterruptedException {
        StartAudio activity = start("btnL2");
        TextView timer = activity.findViewById(R.id.txttamer);
        assertTrue(playing(activity, "ring"));
        assertEquals(View.GONE, timer.getVisibility());

        afterEightSeconds();

        assertFalse(playing(activity, "ring"));
        assertTrue(playing(activity, "ring2"));
        assertEquals(View.VISIBLE, timer.getVisibility());
        // Starting from an empty text gives the first non-empty text, possibly without any wait.
        String first = nextTimerText(timer, "");
        String second = nextTimerText(timer, first);
        // Both readings fall within the first minute, so only the 00: prefix and some digits are
        // required, not a fixed width.
        assertTrue(first, first.matches("00:\\d+"));
        assertTrue(second, second.matches("00:\\d+"));
        assertNotEquals(first, second);
    }

    @Test
    public void btnL4OnlyStopsTheOpeningSoundAndAnOtherKeyLeavesItPlaying() {
        StartAudio fourth = start("btnL4");
        // Both activities live side by side with their own player fields, so one shared idle
        // serves both checks.
        StartAudio other = start("btnL9");

        afterEightSeconds();

        for (StartAudio activity : new StartAudio[] {fourth, other}) {
            assertFalse(playing(activity, "ring1") || playing(activity, "ring2") || playing(activity, "ring3"));
            assertEquals(View.GONE, activity.findViewById(R.id.txttamer).getVisibility());
        }
        assertFalse(playing(fourth, "ring"));
        assertTrue(playing(other, "ring"));
    }

    @Test
    public void endStopsTheSoundPlayingAndOpensChangeLanguage() {
        StartAudio duringOpening = start("btnL1");
        duringOpening.findViewById(R.id.btnendcall).performClick();
        assertFalse(playing(duringOpening, "ring"));
        assertEquals(change_language.class.getName(),
                shadowOf(duringOpening).getNextStartedActivity().getComponent().getClassName());

        StartAudio afterSwitch = start("btnL1");
        afterEightSeconds();
        // This still reads the ended activity. After the eight seconds it has neither switched to
        // ring1 nor shown its timer, while the fresh activity with the same key has switched.
        assertFalse(playing(duringOpening, "ring1"));
        assertEquals(View.GONE, duringOpening.findViewById(R.id.txttamer).getVisibility());
        assertTrue(playing(afterSwitch, "ring1"));
        afterSwitch.findViewById(R.id.btnendcall).performClick();
        assertFalse(playing(afterSwitch, "ring1"));
    }
}
