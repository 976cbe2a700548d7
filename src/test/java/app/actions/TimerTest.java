/*
 * Robolectric tests that drive the timer tab through its real views, services and broadcast
 * receiver. Tests that use the tab first call show, which attaches a TimerFragment to a bare
 * activity and caches its controller and buttons view. They then tap points on the buttons view or
 * drag the clock hands, and check the controller's shown time, the posted notifications, and which
 * services and activities were started or stopped. The countdown tests bind a service that
 * Robolectric built, start it with the intent that the play tap recorded, and sleep in real time
 * so its thread runs. They then drain the main looper so the ticks it posted reach the tab.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.nordevo.stopwatch.MainActivity;
import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.timer.TimerButtonsView;
import com.nordevo.stopwatch.timer.TimerPresetsActivity;
import com.nordevo.stopwatch.timer.foreground.TimerAlarmForegroundService;
import com.nordevo.stopwatch.timer.foreground.TimerBroadcastReceiver;
import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import services.AppServices;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private Application app;
    /**
     * Only show sets these; tests that never call it, such as the alarm and receiver tests, leave
     * them null.
     */
    private FragmentActivity activity;
    private TimerFragment timer;
    private TimerController controller;
    private TimerButtonsView buttons;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The preset is written to the shared presets service before the fragment exists, so the tab
     * starts from it; commitNow attaches the fragment synchronously, and idle runs what it posted
     * before the controller and buttons view are read.
     */
    private void show(long presetMillis) {
        AppServices.timerPresets().currentPreset.duration = presetMillis;
        activity = Robolectric.setupActivity(FragmentActivity.class);
        timer = new TimerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, timer).commitNow();
        idle();
        controller = timer.timerController;
        buttons = activity.findViewById(R.id.buttons_view);
    }

    /**
     * Runs every task already queued on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * timeState holds the displayed milliseconds as a boxed Long, so the cast throws if it is ever
     * empty.
     */
    private long shown() {
        return (Long) controller.timeState.getValue();
    }

    /**
     * A down and an up at the same point, both stamped at time 0, make up one press; draining the
     * looper afterwards lets whatever the press posted run before the caller asserts.
     */
    private void tap(PointF at) {
        buttons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        buttons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
    }

    /**
     * Returns null when nothing was posted under that id, so callers assert on fields only after a
     * notification is known to exist.
     */
    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * String.valueOf turns a missing title into the text "null" rather than throwing, so a failing
     * assertion still shows what was there.
     */
    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** The last start of this service that carried extras (binding is recorded as a start too). */
    private Intent started(Class<?> service) {
        // Every matching start is kept in turn, so the newest one wins; with no match the result
        // is null, and a caller's getStringExtra then throws.
        Intent found = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName()) && intent.getExtras() != null) {
                found = intent;
            }
        }
        return found;
    }

    /** Starts the countdown service the way play does, bound to the tab, and returns it. */
    private ServiceController<TimerForegroundService> play() {
        // The service is created first and its binder registered for its component name, so when
        // the tap binds to TimerForegroundService the shadow hands back this very instance; the
        // recorded start intent is then delivered by startCommand, since the shadow only records
        // starts.
        ServiceController<TimerForegroundService> service = Robolectric.buildService(TimerForegroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerForegroundService.class), service.get().onBind(null));
        tap(buttons.mainCenter);
        Intent started = started(TimerForegroundService.class);
        // The start intent must carry the timer's name; the ongoing notification's text is later
        // expected to match it.
        assertEquals("Timer", started.getStringExtra("timer_name"));
        service.withIntent(started).startCommand(0, 1);
        return service;
    }

    /** Lets the countdown thread run (it counts wall-clock time), then runs the ticks it posted. */
    private static void runFor(long millis) throws InterruptedException {
        // Sleeping is needed rather than advancing the looper clock, because the countdown thread
        // measures real elapsed time; idle then delivers the ticks it queued.
        Thread.sleep(millis);
        idle();
    }

    /**
     * Polls every 10 ms, at most 800 times or about 8 s, and fails with "countdown ended" if
     * isStopped never turns true.
     */
    private static void waitFor(TimerForegroundService service) throws InterruptedException {
        for (int i = 0; i < 800 && !service.isStopped; i++) {
            Thread.sleep(10);
        }
        assertTrue("countdown ended", service.isStopped);
    }

    @Test
    public void draggingTheMinuteHandSetsTheTime() {
        show(10_000);
        ClockHandsView hands = timer.timerWidget.clockHandsView;
        // The hands are drawn once into a bitmap of their own size before getMinuteTouchPoint is
        // read, so the knob point is computed for this view's size.
        hands.draw(new Canvas(Bitmap.createBitmap(hands.getWidth(), hands.getHeight(), Bitmap.Config.ARGB_8888)));
        PointF knob = new PointF(hands.hands.getMinuteTouchPoint().x, hands.hands.getMinuteTouchPoint().y);
        // A point at 90 % of the width and half the height lies straight right of the centre,
        // which is 15 minutes clockwise from twelve.
        PointF threeOClock = new PointF(hands.getWidth() * 0.9f, hands.getHeight() / 2f);

        hands.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, knob.x, knob.y, 0));
        hands.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, threeOClock.x, threeOClock.y, 0));
        hands.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, threeOClock.x, threeOClock.y, 0));

        // 15 minutes on the dial, the 10 s kept.
        assertEquals(910_000, shown());
        // The drag must reach the widget and the stored preset as well, so the preset duration
        // changes with it.
        assertEquals(910_000, timer.timerWidget.currentMillis);
        assertEquals(910_000, controller.currentPreset.duration);
    }

    @Test
    public void resetStopsTheCountdownAndAnimatesBackToThePreset() throws InterruptedException {
        show(60_000);
        ServiceController<TimerForegroundService> service = play();
        // 300 ms of real time lets the service tick the shown value below the 60_000 preset.
        runFor(300);
        long counted = shown();
        assertTrue("counted down: " + counted, counted < 60_000);

        tap(buttons.resetCenter);
        // The built service is destroyed by hand after the reset tap, so its countdown thread does
        // not keep posting ticks.
        service.destroy();
        assertFalse(controller.running);
        // The controller jumps straight back to the preset, while the face and hands animate; 400
        // ms of looper time lets that animation finish before their values are read.
        assertEquals(60_000, shown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(60_000, ((ClockFaceView) activity.findViewById(R.id.face_view)).currentMillis);
        assertEquals(60_000, timer.timerWidget.clockHandsView.currentMillis);
    }

    @Test
    public void playStartsTheCountdownServiceWhoseTicksReachTheTab() throws InterruptedException {
        show(2_500);
        ServiceController<TimerForegroundService> service = play();

        assertTrue(controller.running);
        Notification ongoing = notification(TimerForegroundService.NOTIFICATION_ID);
        // A 2_500 ms preset shows as "00:00:02", so the title shows whole seconds and the half
        // second is not rounded up.
        assertEquals("00:00:02", title(ongoing));
        assertEquals("Timer", String.valueOf(ongoing.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("timer_channel", ongoing.getChannelId());

        runFor(500);
        // After 500 ms of real time the value must lie strictly between 0 and the 2_500 preset.
        assertTrue("ticking down: " + shown(), shown() > 0 && shown() < 2_500);

        // Waiting for isStopped covers the whole 2.5 s countdown; the idle that follows runs the
        // final ticks it posted.
        waitFor(service.get());
        idle();
        // The last tick is 0, which resets the tab to the preset.
        assertFalse(controller.running);
        assertEquals(2_500, shown());
        // When the countdown ends, the alarm service is started with the same timer name.
        Intent alarm = started(TimerAlarmForegroundService.class);
        assertEquals("Timer", alarm.getStringExtra("timer_name"));
    }

    @Test
    public void pauseStopsTheServiceAndIgnoresLateTicks() {
        show(60_000);
        ServiceController<TimerForegroundService> service = play();
        // The first read drains any stop recorded during play, so the check after the pause sees
        // only the stop that the pause tap caused.
        shadowOf(app).getNextStoppedService();
        // A second tap on the main button, while running, pauses.
        tap(buttons.mainCenter);
        service.destroy();

        assertFalse(controller.running);
        assertEquals(TimerForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        long paused = shown();
        // Feeding a tick of 30_000 straight into the debouncer's listener stands for a late tick
        // arriving after the pause; neither the shown value nor the running flag may change.
        controller.debouncer.listener.invoke(30_000L);
        assertEquals(paused, shown());
        assertFalse(controller.running);
    }

    @Test
    public void timerAlarmRingsUntilDismissedAndOpensTheTimerTab() throws Exception {
        // The intent is passed to buildService so that startCommand delivers the name "Tea" to the
        // alarm service.
        Intent start = new Intent(app, TimerAlarmForegroundService.class).putExtra("timer_name", "Tea");
        ServiceController<TimerAlarmForegroundService> service = Robolectric.buildService(TimerAlarmForegroundService.class, start).create().startCommand(0, 1);

        Notification ringing = notification(3741639);
        assertNotNull(ringing);
        assertEquals("timer_alarm_channel", ringing.getChannelId());
        assertEquals("Tea", title(ringing));
        // FLAG_INSISTENT makes the notification's sound repeat until it is cancelled or opened,
        // which gives the ringing-until-dismissed behaviour.
        assertTrue((ringing.flags & Notification.FLAG_INSISTENT) != 0);
        assertEquals("Dismiss", ringing.actions[0].title.toString());

        // getSavedIntent returns the intent wrapped in the Dismiss action's PendingIntent; handing
        // it straight to a new receiver plays the press of that button.
        Intent dismiss = shadowOf(ringing.actions[0].actionIntent).getSavedIntent();
        new TimerBroadcastReceiver().onReceive(app, dismiss);
        assertEquals(TimerAlarmForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Dismissing stops the alarm service but opens no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        PendingIntent tap = ringing.contentIntent;
        // The content intent is a broadcast, so tapping the notification goes through the
        // receiver, which both stops the alarm and starts MainActivity with open_timer_fragment
        // set.
        assertTrue(shadowOf(tap).isBroadcastIntent());
        new TimerBroadcastReceiver().onReceive(app, shadowOf(tap).getSavedIntent());
        assertNotNull(shadowOf(app).getNextStoppedService());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("open_timer_fragment", false));
        service.destroy();
    }

    @Test
    public void presetsButtonOpensThePresetsScreen() {
        show(10_000);
        activity.findViewById(R.id.presets_button).performClick();
        Intent presets = shadowOf(app).getNextStartedActivity();
        assertEquals(TimerPresetsActivity.class.getName(), presets.getComponent().getClassName());
    }

    @Test
    public void openActionOpensTheTabWithoutStoppingAnything() {
        // A bare open action with no extras only starts the activity; no service stop is recorded.
        new TimerBroadcastReceiver().onReceive(app, new Intent("com.example.stopwatch.timer_open_timer_fragment"));
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("open_timer_fragment", false));
    }
}
