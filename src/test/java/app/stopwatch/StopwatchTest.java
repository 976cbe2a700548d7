/*
 * Robolectric tests of the stopwatch page and its laps page, with time simulated by advancing the
 * main looper's clock. Taps on the buttons view play, pause, record laps and reset. The tests then
 * read elapsed time from the face, the hands and the controller, and read the laps from the
 * app-wide lap list that the laps page also shows. The last test records laps by calling the click
 * listener directly after adding time to elapsedMillis, so that it can set exact lap lengths.
 */
package app.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.stopwatch.StopwatchButtonsView;

import java.time.Duration;
import java.util.List;

import data.LapRecord;
import app.laps.MiddleTabFragment;
import data.StopwatchDependencies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Instrumented, so that the stopwatch's System.currentTimeMillis() reads the clock that the looper advances.
@Config(instrumentedPackages = "app.stopwatch")
public class StopwatchTest {
    private FragmentActivity activity;
    private StopwatchFragment stopwatch;
    private StopwatchButtonsView buttons;
    private ClockFaceView face;

    @Before
    public void openStopwatchPage() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        stopwatch = new StopwatchFragment();
        show(stopwatch);
        buttons = activity.findViewById(R.id.buttons_view);
        face = activity.findViewById(R.id.face_view);
    }

    @SuppressWarnings("unchecked")
    private static List<LapRecord> laps() {
        // The list lives in the app-wide stopwatch dependencies, not in the fragment; the laps
        // page shows the same list.
        return ((StopwatchDependencies) App.stopwatchDependencies.getValue()).lapList.items;
    }

    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike run, a tap does not drain the looper, so time advances only through run.
     */
    private void tap(PointF at) {
        buttons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        buttons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /**
     * Advances the looper clock by the given milliseconds and runs the tasks that fall due, so
     * elapsed time is simulated rather than slept.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertAbout(long expected, long actual) {
        // 60 ms of slack absorbs tick granularity when the looper's clock is advanced in steps.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) <= 60);
    }

    private static void layOut(RecyclerView list) {
        // A RecyclerView creates its child rows only after a measure and layout pass, so the list
        // is given an exact 480 × 800 size before its children are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void playShowsElapsedTimeOnFaceAndHands() {
        tap(buttons.playCenter);
        run(2000);

        assertTrue(stopwatch.controller.running);
        assertAbout(2000, face.currentMillis);
        assertAbout(2000, stopwatch.controller.handsView.currentMillis);
    }

    @Test
    public void lapTwiceRecordsTwoMarkedLaps() {
        tap(buttons.playCenter);
        run(3000);
        tap(buttons.lapCenter);
        run(1000);
        tap(buttons.lapCenter);

        List<LapRecord> laps = laps();
        assertEquals(2, laps.size());
        // The laps are 3000 ms and then 1000 ms, with a total of 4000; with two laps the longer
        // one is slowest and the shorter one fastest.
        assertEquals(1, laps.get(0).number);
        assertAbout(3000, laps.get(0).lapMillis);
        assertTrue(laps.get(0).slowest);
        assertFalse(laps.get(0).fastest);
        assertEquals(2, laps.get(1).number);
        assertAbout(1000, laps.get(1).lapMillis);
        assertAbout(4000, laps.get(1).totalMillis);
        assertTrue(laps.get(1).fastest);
        assertFalse(laps.get(1).slowest);
    }

    @Test
    public void resetAnimatesBackToZeroAndEmptiesTheLaps() {
        tap(buttons.playCenter);
        run(2000);
        tap(buttons.lapCenter);
        // The stopwatch is paused before reset, and the lap is taken while it is still running.
        tap(buttons.playCenter);
        run(100);
        tap(buttons.resetCenter);

        // Reset starts a 300 ms animation and clears the laps at once; 700 ms of looper time lets
        // the animation end at zero.
        assertTrue(stopwatch.controller.animator.isRunning());
        assertEquals(300, stopwatch.controller.animator.getDuration());
        assertTrue(laps().isEmpty());
        run(700);
        assertEquals(0, face.currentMillis);
        assertEquals(0, stopwatch.controller.handsView.currentMillis);
    }

    @Test
    public void lapsPageListsTheLapsAndFollowsReset() {
        tap(buttons.playCenter);
        run(3000);
        tap(buttons.lapCenter);
        run(1000);
        tap(buttons.lapCenter);
        MiddleTabFragment page = new MiddleTabFragment();
        show(page);
        RecyclerView list = (RecyclerView) page.requireView();
        layOut(list);

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("2", ((TextView) second.findViewById(R.id.tvIndex)).getText().toString());
        // The second row shows that lap's own 1000 ms and the 4000 ms running total in two
        // separate faces.
        assertAbout(1000, ((ClockFaceView) second.findViewById(R.id.clockLap)).currentMillis);
        assertAbout(4000, ((ClockFaceView) second.findViewById(R.id.vLapTotal)).currentMillis);
        assertNotNull(((ImageView) second.findViewById(R.id.ivHint)).getDrawable());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tvIndex)).getText().toString());

        tap(buttons.resetCenter);
        // A fresh layout pass is needed after reset for the list to drop its rows.
        layOut(list);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void onlyRunningTimeCounts() {
        tap(buttons.playCenter);
        // 1000 ms are counted, 5000 ms pass while paused and are not counted, a lap while paused
        // is ignored, then 1000 ms more are counted, for about 2000 in all.
        run(1000);
        tap(buttons.playCenter);
        run(5000);
        tap(buttons.lapCenter);
        assertTrue("lap only reacts while playing", laps().isEmpty());
        tap(buttons.playCenter);
        run(1000);

        assertAbout(2000, stopwatch.controller.elapsedMillis);
    }

    @Test
    public void fastestAndSlowestMoveOnlyOnStrictImprovement() {
        StopwatchController controller = stopwatch.controller;
        // Laps are recorded by calling onClick directly, and each lap's length is set by adding to
        // elapsedMillis first, so no looper time is involved.
        StopwatchClickListener lap = new StopwatchClickListener(controller, 2);
        // Traced: lap 2 marks lap 1 (3000) fastest and lap 2 (5000) slowest; lap 3 ties at 5000,
        // so slowest stays on lap 2; lap 4 at 2000 takes fastest; lap 5 at 7000 takes slowest. The
        // earlier marks are cleared each time.
        long[] lapTimes = {3000, 5000, 5000, 2000, 7000};
        for (long lapTime : lapTimes) {
            controller.elapsedMillis += lapTime;
            lap.onClick(buttons);
            if (controller.lapCount == 1) {
                assertFalse(laps().get(0).fastest || laps().get(0).slowest);
            } else if (controller.lapCount == 2) {
                assertTrue(laps().get(0).fastest && laps().get(1).slowest);
            }
        }

        List<LapRecord> laps = laps();
        boolean[] fastest = {false, false, false, true, false};
        boolean[] slowest = {false, false, false, false, true};
        for (int i = 0; i < laps.size(); i++) {
            assertEquals("fastest " + (i + 1), fastest[i], laps.get(i).fastest);
            assertEquals("slowest " + (i + 1), slowest[i], laps.get(i).slowest);
        }
    }
}
