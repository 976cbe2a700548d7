/*
 * Runs the ringing stage of a timer as a started, unbindable service. onCreate builds the
 * notification helper and the sound player that the later calls share. Each start intent gives a
 * title and a ringtone: the service registers an alarm channel on API 26 and up, posts an
 * insistent, uncancellable notification in the foreground and plays the sound. A null intent, or
 * onDestroy, stops the sound and removes the notification.
 */
package com.nordevo.stopwatch.timer.foreground;

import alarm.AlarmNotifications;

import app.alert.AlertPlayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import com.nordevo.stopwatch.R;

import compat.ForegroundStarter;

import androidx.core.app.NotificationCompat;

import notification.NotificationHelper;

public final class TimerAlarmForegroundService extends Service {
    /**
     * Both helpers are created in onCreate, so onStartCommand and onDestroy can use them without
     * null checks.
     */
    public AlarmNotifications alarmNotifications;
    public AlertPlayer ringtonePlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        alarmNotifications = new AlarmNotifications(this);
        ringtonePlayer = new AlertPlayer(this);
    }

    @Override
    public void onDestroy() {
        ringtonePlayer.stop();
        stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there is no title or ringtone to use, so the service stops the sound,
        // leaves the foreground and stops itself.
        if (intent == null) {
            ringtonePlayer.stop();
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }

        String timerName = intent.getStringExtra("timer_name");

        if (timerName == null)
            timerName = getResources().getString(R.string.title_default);

        int sdk = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26. The channel is fully configured, including
        // the vibration pattern, before createNotificationChannel registers it.
        if (sdk >= Build.VERSION_CODES.O) {
            NotificationHelper.prepareChannel();
            NotificationChannel channel = NotificationHelper.createAlarmChannel(
                    alarmNotifications.service.getResources().getString(R.string.timer_alarm_channel_name));
            NotificationHelper.configureAlarmChannel(channel);
            NotificationHelper.configureChannel(channel);
            channel.setVibrationPattern(alarmNotifications.vibrationPattern);
            NotificationHelper.applyAlarmChannelOptions(channel);
            alarmNotifications.notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = (NotificationCompat.Builder) alarmNotifications.builder.getValue();
        builder.setContentTitle(timerName);
        Notification notification = builder.build();
        // This assignment replaces any flags the builder set. FLAG_INSISTENT makes the sound
        // repeat until the notification is cancelled, and FLAG_NO_CLEAR keeps it from being swiped
        // away.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_INSISTENT | Notification.FLAG_NO_CLEAR;

        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Id 3741639 differs from the countdown service's NOTIFICATION_ID, so the alarm
            // notification doesn't replace the countdown one.
            ForegroundStarter.startAlarmForeground(this, 3741639, notification);
        } else {
            startForeground(3741639, notification);
        }

        String ringtoneString = intent.getStringExtra("ringtone");
        // If the intent has no "ringtone" extra, null is passed to play().
        Uri ringtone = (ringtoneString != null) ? Uri.parse(ringtoneString) : null;
        ringtonePlayer.play(ringtone, false);

        return START_NOT_STICKY;
    }

}
