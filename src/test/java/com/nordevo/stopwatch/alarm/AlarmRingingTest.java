/*
 * Robolectric tests of the alarm path, from the AlarmScheduler's next trigger time and its toast,
 * to AlarmBroadcastReceiver starting AlarmForegroundService, to the notification and lock-screen
 * actions that snooze or dismiss, to the boot and package-update receivers that reschedule. Each
 * test starts from the repository's first alarm, made active, silent apart from its ringtone, and
 * saved. fire() plays the role of AlarmManager by handing the scheduled PendingIntent's saved
 * intent straight to the receiver. Most checks read the ShadowAlarmManager queue and the alarm
 * object's active flag.
 */
package com.nordevo.stopwatch.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.AlarmData;
import alarm.AlarmRepository;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.nordevo.stopwatch.MainActivity;
import com.nordevo.stopwatch.alarm.foreground.AlarmBroadcastReceiver;
import com.nordevo.stopwatch.alarm.foreground.AlarmForegroundService;
import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;
import com.nordevo.stopwatch.base.AppUpdateBroadcastReceiver;
import com.nordevo.stopwatch.base.BootCompleteReceiver;

import days.DaysOfWeekAlarmData;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import ringtone.RingtoneChoice;
import services.AppServices;

/** Scheduling, ringing, notification actions, the lock screen and rescheduling after boot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingingTest {
    private Application context;
    private AlarmRepository repository;
    private ShadowAlarmManager alarmManager;
    /**
     * The repository's own first alarm, not a copy. When the code under test sets active false,
     * that is visible here. Setup assumes the repository already holds at least one alarm.
     */
    private AlarmData alarm;

    @Before
    public void storeOneAlarm() {
        context = RuntimeEnvironment.getApplication();
        repository = AppServices.alarmRepository();
        alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        RingtoneChoice ringtone = new RingtoneChoice();
        ringtone.title = "Alarm";
        ringtone.uri = Uri.parse("content://media/internal/audio/media/1");
        // Registers a 60 000 ms clip with no preparation delay for the ringtone URI, so the shadow
        // MediaPlayer can prepare and play it. Without this the ringtone player would have no
        // media to start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, ringtone.uri), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        alarm = repository.alarms.get(0);
        alarm.ringtone = ringtone;
        alarm.vibrate = false;
        alarm.active = true;
        repository.save();
    }

    /**
     * Day set with only the given Calendar weekday selected. Calendar.WEDNESDAY, for example,
     * gives a set where only wednesday is true.
     */
    private static DaysOfWeekAlarmData only(int calendarDay) {
        DaysOfWeekAlarmData days = new DaysOfWeekAlarmData();
        days.monday = calendarDay == Calendar.MONDAY;
        days.tuesday = calendarDay == Calendar.TUESDAY;
        days.wednesday = calendarDay == Calendar.WEDNESDAY;
        days.thursday = calendarDay == Calendar.THURSDAY;
        days.friday = calendarDay == Calendar.FRIDAY;
        days.saturday = calendarDay == Calendar.SATURDAY;
        days.sunday = calendarDay == Calendar.SUNDAY;
        return days;
    }

    /**
     * Local time today plus daysAhead, at hour:00:00.000. at(7, 0), for example, is midnight one
     * week from today.
     */
    private static Calendar at(int daysAhead, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysAhead);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Schedules the next occurrence and takes the PendingIntent the shadow AlarmManager holds. It
     * delivers that intent's saved intent to the receiver directly and returns the service the
     * receiver asked to start, or null if it started none.
     */
    private Intent fire() {
        new AlarmScheduler(context).scheduleNextOccurrence(alarm, false);
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.getNextScheduledAlarm();
        new AlarmBroadcastReceiver().onReceive(context, shadowOf(scheduled.operation).getSavedIntent());
        return shadowOf(context).getNextStartedService();
    }

    @Test
    public void nextOccurrenceIsTheNextSelectedDayAtTheAlarmTime() {
        alarm.hour = 12;
        alarm.minute = 0;
        // Noon two days ahead is in the future whatever the current time. With only that weekday
        // selected, the next trigger must be exactly that moment.
        alarm.days = only(at(2, 12).get(Calendar.DAY_OF_WEEK));
        new AlarmScheduler(context).scheduleNextOccurrence(alarm, false);
        assertEquals(at(2, 12).getTimeInMillis(), alarmManager.getNextScheduledAlarm().triggerAtTime);

        // Today's time has passed: the same weekday comes round a week later.
        alarm.hour = 0;
        alarm.days = only(at(0, 0).get(Calendar.DAY_OF_WEEK));
        new AlarmScheduler(context).scheduleNextOccurrence(alarm, false);
        assertEquals(at(7, 0).getTimeInMillis(), alarmManager.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void timeUntilToastSplitsDaysHoursAndMinutes() {
        AlarmScheduler scheduler = new AlarmScheduler(context);
        // 86 400 000 + 7 200 000 + 180 000 ms is 1 day, 2 hours and 3 minutes, which the toast
        // spells as "1 d 2 h 3 min".
        scheduler.setAlarm(alarm.alarmId, System.currentTimeMillis() + 86_400_000L + 7_200_000L + 180_000L, true);
        assertEquals("1 d 2 h 3 min until alarm", ShadowToast.getTextOfLatestToast());
        // A 20 s delay shows as "1 min", so a remainder below one minute is not shown as zero
        // minutes.
        scheduler.setAlarm(alarm.alarmId, System.currentTimeMillis() + 20_000L, true);
        assertEquals("1 min until alarm", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firedAlarmRingsUnderItsNotificationUntilDismissed() throws Exception {
        Intent start = fire();
        assertEquals(AlarmForegroundService.class.getName(), start.getComponent().getClassName());

        // Starting the service with the receiver's intent makes it post its foreground
        // notification and start the ringtone, which can only play because of the media info
        // registered in setup.
        ServiceController<AlarmForegroundService> service = Robolectric.buildService(AlarmForegroundService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Alarm", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(service.get().ringtonePlayer.isActive());

        notification.actions[0].actionIntent.send(); // Dismiss
        // The PendingIntent's work is delivered through the main looper, so it must be idled
        // before the stop, the deactivation and the empty alarm queue are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmForegroundService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertFalse(alarm.active);
        assertNull(alarmManager.getNextScheduledAlarm());
    }

    @Test
    public void tappingTheNotificationDismissesAndOpensTheAlarmsTab() throws Exception {
        Intent start = fire();
        ServiceController<AlarmForegroundService> service = Robolectric.buildService(AlarmForegroundService.class, start).create().startCommand(0, 1);
        // Tapping the body does more than open the app. It dismisses the alarm too, and the opened
        // MainActivity gets open_alarms_fragment, which selects its alarms page.
        shadowOf(service.get()).getLastForegroundNotification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("open_alarms_fragment", false));
        assertFalse(alarm.active);
    }

    @Test
    public void snoozeSchedulesTheAlarmTenMinutesLater() {
        Intent snooze = new Intent(AlarmBroadcastReceiver.AlarmAction.SNOOZE_ALARM.getValue()).putExtra("alarm_id", alarm.alarmId);
        long before = System.currentTimeMillis();
        new AlarmBroadcastReceiver().onReceive(context, snooze);
        long trigger = alarmManager.getNextScheduledAlarm().triggerAtTime;
        // The receiver reads the clock at some point between before and the moment of this check.
        // The trigger must therefore fall within 600 000 ms (ten minutes) of that window.
        assertTrue(trigger >= before + 600_000L && trigger <= System.currentTimeMillis() + 600_000L);
    }

    @Test
    public void lockScreenButtonsSnoozeAndDismiss() {
        // Locks the shadow keyguard before the activity is built, so it starts as it would over
        // the lock screen.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        Intent intent = new Intent(context, AlarmLockScreenActivity.class).putExtra("alarm_id", alarm.alarmId);
        AlarmLockScreenActivity activity = Robolectric.buildActivity(AlarmLockScreenActivity.class, intent).setup().get();
        // Snooze needs the idle before its effects show. The activity finishes, a new trigger is
        // queued and the alarm stays active.
        activity.getBinding().snoozeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotNull(alarmManager.getNextScheduledAlarm());
        assertTrue(alarm.active);

        // A new activity is built because the first is already finishing. Dismiss takes effect
        // without an idle: it finishes, deactivates and leaves nothing queued.
        activity = Robolectric.buildActivity(AlarmLockScreenActivity.class, intent).setup().get();
        activity.getBinding().dismissButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(alarm.active);
        assertNull(alarmManager.getNextScheduledAlarm());
    }

    @Test
    public void bootAndAppUpdateRescheduleEveryActiveAlarm() {
        AlarmData second = new AlarmData(1, 8, 0, new DaysOfWeekAlarmData(), null, false, false, true, "Second", 0);
        repository.alarms.add(second);
        // After boot, both the stored active alarm and the added one are scheduled, giving two
        // entries.
        new BootCompleteReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(2, alarmManager.getScheduledAlarms().size());

        second.active = false;
        new AlarmScheduler(context).cancelAlarm(second.alarmId);
        // Clearing both entries first means the count after the update receiver reflects only what
        // it scheduled. That is the one alarm still active, not the one whose active flag was set
        // false.
        new AlarmScheduler(context).cancelAlarm(alarm.alarmId);
        new AppUpdateBroadcastReceiver().onReceive(context, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(1, alarmManager.getScheduledAlarms().size());
    }
}
