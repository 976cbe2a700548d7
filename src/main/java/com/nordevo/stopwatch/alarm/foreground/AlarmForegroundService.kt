/*
 * Runs while an alarm rings: each start looks up the alarm by its id extra, posts an ongoing,
 * insistent notification under a fixed id, and moves the service to the foreground with it. On
 * Android 10 and later with a locked keyguard, the notification carries a full-screen intent to
 * the lock screen activity, and the method returns before any sound code runs. Otherwise it
 * carries dismiss intents routed through AlarmBroadcastReceiver, and the ringtone plays. Stopping
 * the service, as the receiver's dismiss actions do, stops the player and removes the notification
 * in onDestroy.
 */
package com.nordevo.stopwatch.alarm.foreground

import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.nordevo.stopwatch.R
import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity
import compat.ForegroundStarter
import app.alert.AlertPlayer
import services.AppServices

/**
 * A foreground service that shows the alarm notification and plays the
 * alarm ringtone.
 */
class AlarmForegroundService : Service() {
    /**
     * Both are created in onCreate, so they exist before any onStartCommand or onDestroy call uses
     * them.
     */
    lateinit var alarmNotifications: AlarmNotifications
    lateinit var ringtonePlayer: AlertPlayer

    override fun onCreate() {
        alarmNotifications = AlarmNotifications(this)
        ringtonePlayer = AlertPlayer(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        ringtonePlayer.stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no alarm id to act on, so the service winds itself down instead of
        // ringing.
        if (intent == null) {
            ringtonePlayer.stop()
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val alarmId = intent.getIntExtra("alarm_id", -1)
        // This is null for id -1 or an id not in the repository; the label then falls back to the
        // generic alarm string, and the player gets a null ringtone uri and no vibration.
        val alarm = AppServices.alarmRepository().findAlarm(alarmId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardLocked) {
                val alarmLabel = alarm?.label
                    ?: applicationContext.resources.getString(R.string.alarm)

                // The channel is created before building because, on Android 8 and later, a
                // notification posted to a missing channel is not shown.
                alarmNotifications.createChannel()

                val pendingIntent = Intent(
                    alarmNotifications.service, AlarmLockScreenActivity::class.java
                ).apply {
                    putExtra("alarm_id", alarmId)
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.let {
                    PendingIntent.getActivity(alarmNotifications.service,
                        313471384, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }

                val n = alarmNotifications.buildNotification().apply {
                    setContentText(alarmLabel)
                    setFullScreenIntent(pendingIntent, true)
                }.build().apply {
                    // Assigning flags replaces those the builder set, so ONGOING_EVENT is repeated
                    // here alongside INSISTENT and NO_CLEAR.
                    this.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_INSISTENT or
                        Notification.FLAG_NO_CLEAR
                }
                // Both branches use this id, so a later start replaces the earlier notification
                // rather than adding a second one.
                val uniqueId = 17304721
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(uniqueId, n)
                } else {
                    ForegroundStarter.startAlarmForeground(this, uniqueId, n)
                }
                // START_NOT_STICKY keeps the system from recreating the service after it is
                // killed.
                return START_NOT_STICKY
            }
        }
        val alarmLabel = alarm?.label
            ?: applicationContext.resources.getString(R.string.alarm)

        alarmNotifications.createChannel()

        val n = alarmNotifications.buildNotification().apply {
            setContentText(alarmLabel)
            // Tapping the notification body dismisses the alarm and opens MainActivity; the action
            // button only dismisses.
            setContentIntent(AlarmPendingIntents.create(alarmNotifications.service,
                AlarmBroadcastReceiver.AlarmAction.DISMISS_ALARM_AND_OPEN_ALARMS_FRAGMENT, alarmId,
                24553923)
            )
            addAction(NotificationCompat.Action(R.drawable.ic_show_more_dark_24dp,
                alarmNotifications.service.getString(R.string.dismiss_action),
                AlarmPendingIntents.create(alarmNotifications.service,
                    AlarmBroadcastReceiver.AlarmAction.DISMISS_ALARM,
                    alarmId, 85135926)))
        }.build().apply {
            this.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_INSISTENT or
                Notification.FLAG_NO_CLEAR
        }
        val uniqueId = 17304721
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            startForeground(uniqueId, n)
        else
            ForegroundStarter.startAlarmForeground(this, uniqueId, n)

        // This runs only in the unlocked or pre-Android-10 path, after the service is already in
        // the foreground.
        val ringtoneUri = alarm?.ringtone?.uri
        val vibrate = alarm?.vibrate ?: false
        ringtonePlayer.play(ringtoneUri, vibrate)
        return START_NOT_STICKY
    }
}
