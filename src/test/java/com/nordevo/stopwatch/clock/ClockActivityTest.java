/*
 * Robolectric tests of ClockActivity's back control. With the clock hands in PLAY mode, the
 * control fades out about a second after start, each tap on the click area toggles it, and
 * clicking it finishes the activity. Time is moved forward with the main looper's fake clock, so
 * fades and delayed hides run deterministically.
 */
package com.nordevo.stopwatch.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockHandsView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due.
     * Fades and the hide timer advance only through this.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void backControlHidesAfterASecondTapsFadeItAndBackCloses() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        View back = activity.findViewById(R.id.vBackButton);
        ClockHandsView hands = activity.findViewById(R.id.vClockHands);
        assertEquals(ClockHandsView.ClockHandsMode.PLAY, hands.mode);
        assertEquals(1f, back.getAlpha(), 0.01f);

        // Still fully shown at 900 ms but gone by 1 400 ms, so the hide starts about a second
        // after start and its fade ends within the following 500 ms.
        run(900);
        assertEquals(1f, back.getAlpha(), 0.01f);
        run(500);
        assertEquals(0f, back.getAlpha(), 0.01f);

        View clickArea = activity.findViewById(R.id.vClickArea);
        clickArea.performClick();
        // 400 ms is long enough for a toggle's fade to finish, so alpha is checked at its end
        // value.
        run(400);
        assertEquals(1f, back.getAlpha(), 0.01f);
        clickArea.performClick();
        run(400);
        assertEquals(0f, back.getAlpha(), 0.01f);

        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapBeforeTheSecondHidesAtOnceAndTheTimerLeavesItHidden() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        View back = activity.findViewById(R.id.vBackButton);
        // A tap before the automatic hide hides the control at once. Advancing 1 000 ms more shows
        // the pending hide timer leaves it hidden and does not toggle it back.
        activity.findViewById(R.id.vClickArea).performClick();
        run(400);
        assertEquals(0f, back.getAlpha(), 0.01f);
        run(1000);
        assertEquals(0f, back.getAlpha(), 0.01f);
        activity.findViewById(R.id.vClickArea).performClick();
        run(400);
        assertEquals(1f, back.getAlpha(), 0.01f);
    }
}
