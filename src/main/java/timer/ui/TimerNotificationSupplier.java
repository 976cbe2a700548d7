package timer.ui;

import android.app.Notification;
import android.app.PendingIntent;

import background.TimerServiceController;

import com.nordevo.stopwatch.timer.foreground.TimerAlarmForegroundService;
import com.nordevo.stopwatch.timer.foreground.TimerBroadcastReceiver;
import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import functions.ClickListener;

import lang.NoResult;

import app.laps.LapAdapter;

import lists.EntryAdapter;

import notifications.NotificationAction;
import notifications.NotificationBuilder;

import ringing.AlarmController;

import app.stopwatch.list.ItemAdapter;

import app.ui.ItemListAdapter;

import util.HandsFactory;

/**
 * One callback type for several owners, chosen by type. Types 1 and 2 build and return a
 * notification builder for the timer services. Every other type tells its adapter's observers that
 * the data changed and returns NoResult.
 */
public final class TimerNotificationSupplier implements ClickListener {
    public final int type;

    public final Object source;

    public TimerNotificationSupplier(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override // functions.ClickListener
    public final Object invoke() {
        // This is the shared return value for every change-dispatch branch.
        NoResult result = NoResult.INSTANCE;
        Object obj = this.source;
        switch (this.type) {
            case 0:
                ((ClockListAdapter) obj).observers.dispatchChanged();
                return result;
            case 1:
                // Builds the notification for a ringing timer. It has a tap action that dismisses
                // the alarm and opens the timer screen, plus a separate dismiss-only action
                // button.
                AlarmController alarmController = (AlarmController) obj;
                TimerAlarmForegroundService timerAlarmForegroundService = (TimerAlarmForegroundService) alarmController.service;
                NotificationBuilder notificationBuilder = new NotificationBuilder(timerAlarmForegroundService, "timer_alarm_channel");
                Notification notification = notificationBuilder.notification;
                notificationBuilder.priority = 2;
                notification.defaults = 4;
                notification.flags |= 1;
                notification.icon = 2131165414;
                TimerAlarmForegroundService timerAlarmForegroundService2 = (TimerAlarmForegroundService) alarmController.service;
                notificationBuilder.title = NotificationBuilder.limitLength(timerAlarmForegroundService2.getResources().getString(2131755229));
                notificationBuilder.addFlag(2);
                notificationBuilder.prepare();
                // The vibration pattern is set on the notification only after prepare().
                notification.vibrate = (long[]) alarmController.vibrationPattern;
                // Reading the field makes sure the receiver class is initialized
                int requestCode = TimerBroadcastReceiver.requestCode;
                // Both intents are broadcasts, so TimerBroadcastReceiver handles the tap and the
                // dismiss button.
                notificationBuilder.contentIntent = HandsFactory.broadcastIntent(timerAlarmForegroundService2, "com.example.stopwatch.timer_dismiss_alarm_and_open_timer_fragment");
                String string = timerAlarmForegroundService2.getString(2131755086);
                PendingIntent dismissTimerIntent = HandsFactory.broadcastIntent(timerAlarmForegroundService2, "com.example.stopwatch.timer_dismiss_alarm");
                notificationBuilder.actions.add(new NotificationAction(2131165378, string, dismissTimerIntent));
                return notificationBuilder;
            case 2:
                // Builds the ongoing notification for a running timer. Tapping it only opens the
                // timer screen and does not dismiss anything.
                TimerServiceController timerServiceController = (TimerServiceController) obj;
                TimerForegroundService timerForegroundService = (TimerForegroundService) timerServiceController.service;
                NotificationBuilder notificationBuilder2 = new NotificationBuilder(timerForegroundService, "timer_channel");
                notificationBuilder2.priority = -1;
                notificationBuilder2.notification.icon = 2131165414;
                notificationBuilder2.prepare();
                notificationBuilder2.addFlag(8);
                // This read is also kept in this branch so the receiver class is loaded before the
                // broadcast intent is built.
                int requestCode2 = TimerBroadcastReceiver.requestCode;
                notificationBuilder2.contentIntent = HandsFactory.broadcastIntent((TimerForegroundService) timerServiceController.service, "com.example.stopwatch.timer_open_timer_fragment");
                return notificationBuilder2;
            case 3:
                ((ItemListAdapter) obj).observers.dispatchChanged();
                return result;
            case 4:
                ((EntryAdapter) obj).observers.dispatchChanged();
                return result;
            case 5:
                ((LapAdapter) obj).observers.dispatchChanged();
                return result;
            default:
                ((ItemAdapter) obj).observers.dispatchChanged();
                return result;
        }
    }
}
