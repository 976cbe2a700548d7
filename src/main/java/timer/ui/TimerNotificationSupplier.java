/*
 * A Function0 whose invoke does one job chosen by type, on a source object cast to the class that
 * job needs. Types 0, 3, 5 and any other value refresh an adapter with notifyDataSetChanged and
 * return Unit. Types 1 and 2 return notification builders, not Unit. Type 1 builds for the timer
 * alarm foreground service and type 2 for the running timer foreground service.
 */
package timer.ui;

import android.app.PendingIntent;

import alarm.AlarmNotifications;

import androidx.core.app.NotificationCompat;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.timer.foreground.TimerAlarmForegroundService;
import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.laps.LapAdapter;

import app.stopwatch.list.ItemAdapter;

import app.ui.ItemListAdapter;

import timer.TimerNotifications;

import util.HandsFactory;

public final class TimerNotificationSupplier implements Function0 {
    public final int type;

    public final Object source;

    public TimerNotificationSupplier(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Object obj = this.source;
        switch (this.type) {
            case 0:
                ((ClockListAdapter) obj).notifyDataSetChanged();
                return result;
            case 1:
                AlarmNotifications alarmController = (AlarmNotifications) obj;
                TimerAlarmForegroundService timerAlarmForegroundService = alarmController.service;
                // The alarm notification uses the timer_alarm_channel at maximum priority and
                // stays ongoing. Its sound is null, while vibration follows the controller's
                // pattern.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(timerAlarmForegroundService, "timer_alarm_channel");
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                notificationBuilder.setSmallIcon(R.drawable.ic_timer_notification);
                notificationBuilder.setContentTitle(timerAlarmForegroundService.getResources().getString(R.string.timer_alarm_title));
                notificationBuilder.setOngoing(true);
                notificationBuilder.setSound(null);
                notificationBuilder.setVibrate(alarmController.vibrationPattern);
                // Tapping the notification broadcasts an action that dismisses the alarm and opens
                // the timer screen. The added dismiss action broadcasts a second action that only
                // dismisses.
                notificationBuilder.setContentIntent(HandsFactory.broadcastIntent(timerAlarmForegroundService, "com.example.stopwatch.timer_dismiss_alarm_and_open_timer_fragment"));
                String string = timerAlarmForegroundService.getString(R.string.dismiss_action);
                PendingIntent dismissTimerIntent = HandsFactory.broadcastIntent(timerAlarmForegroundService, "com.example.stopwatch.timer_dismiss_alarm");
                notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_dismiss_24dp, string, dismissTimerIntent));
                // The builder is returned unbuilt, so the caller decides when to build it.
                return notificationBuilder;
            case 2:
                TimerNotifications timerServiceController = (TimerNotifications) obj;
                TimerForegroundService timerForegroundService = timerServiceController.service;
                NotificationCompat.Builder notificationBuilder2 = new NotificationCompat.Builder(timerForegroundService, "timer_channel");
                // The running-timer notification uses low priority with no sound. setOnlyAlertOnce
                // keeps later updates of the same notification from alerting again.
                notificationBuilder2.setPriority(NotificationCompat.PRIORITY_LOW);
                notificationBuilder2.setSmallIcon(R.drawable.ic_timer_notification);
                notificationBuilder2.setSound(null);
                notificationBuilder2.setOnlyAlertOnce(true);
                notificationBuilder2.setContentIntent(HandsFactory.broadcastIntent(timerServiceController.service, "com.example.stopwatch.timer_open_timer_fragment"));
                return notificationBuilder2;
            case 3:
                ((ItemListAdapter) obj).notifyDataSetChanged();
                return result;
            case 5:
                ((LapAdapter) obj).notifyDataSetChanged();
                return result;
            // Covers type 4 and every other value not handled above, each treated as an
            // ItemAdapter.
            default:
                ((ItemAdapter) obj).notifyDataSetChanged();
                return result;
        }
    }
}
