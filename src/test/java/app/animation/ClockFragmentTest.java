/*
 * Checks the clock tab hosted by a bare activity. The hands must show the current time of day,
 * within two seconds, and return to it on the next tick after being moved away. A colour set on
 * the shared theme manager must reach the hour hand's paint once listeners are notified. A click
 * on the fullscreen button must log exactly one analytics event and start ClockActivity.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import clock.hands.LineHands;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nordevo.stopwatch.App;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.clock.ClockActivity;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import services.AppServices;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {
    /**
     * Milliseconds since local midnight; at 13:05:30 this is ((13 × 60 + 5) × 60 + 30) × 1000 =
     * 47_130_000.
     */
    private static long timeOfDay() {
        Calendar now = Calendar.getInstance();
        return ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L + now.get(Calendar.SECOND)) * 1000L;
    }

    private static void assertShowsNow(ClockHandsView hands) {
        long expected = timeOfDay();
        // Two seconds of slack allow for a second passing between the hands' last tick and the
        // read of the clock.
        assertTrue("hands at " + hands.currentMillis + ", now " + expected, Math.abs(expected - hands.currentMillis) <= 2000);
    }

    /**
     * Counts every recorded event named "Clock" whose action is "Fullscreen", so the test compares
     * the count before and after the click.
     */
    private static long fullscreenEvents() {
        return FirebaseAnalytics.getInstance(App.instance).events.stream()
                .filter(e -> e.first.equals("Clock") && "Fullscreen".equals(e.second.getString("action"))).count();
    }

    @Test
    public void clockTabShowsTheTimeFollowsTheSchemeAndOpensTheFullScreenClock() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClockFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ClockHandsView hands = activity.findViewById(R.id.vClockHands);
        assertEquals(ClockHandsView.ClockHandsMode.PLAY, hands.mode);
        assertShowsNow(hands);
        // The next tick, within a second, puts the hands back on the time.
        hands.setCurrentMillis(0);
        // 1001 ms is just past one second, long enough for the next tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertShowsNow(hands);

        ThemeManager themes = AppServices.themeManager();
        // The scheme is changed in place, and notifyChanged is what pushes the new colour to the
        // hands.
        themes.colorScheme.hoursColor = 0xFF123456;
        themes.notifyChanged();
        assertEquals(0xFF123456, ((LineHands) hands.hands).hourPaint.getColor());

        assertEquals(0, fullscreenEvents());
        activity.findViewById(R.id.vFullscreen).performClick();
        assertEquals(1, fullscreenEvents());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), started.getComponent().getClassName());
    }
}
