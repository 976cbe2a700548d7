/*
 * Creates the alarm notification channel and the base builder that AlarmForegroundService fills in
 * with text, intents and flags.
 */
package com.nordevo.stopwatch.alarm.foreground

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import notification.NotificationHelper
import com.nordevo.stopwatch.R

class AlarmNotifications internal constructor(
    val service: AlarmForegroundService
) {
    val notificationManager: NotificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        /**
         * Every notification from buildNotification is posted on this channel id.
         */
        const val CHANNEL_STRING_ID = "alarm_channel"
    }

    fun createChannel() {
        // Channels exist only from Android 8; below that, the builder's priority and defaults
        // decide how the notification appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepare()
            val notificationChannel = NotificationHelper
                .newChannel(service.resources.getString(R.string.alarm))
                .apply {
                    NotificationHelper.configureLights(this)
                    NotificationHelper.configureVibration(this)
                    NotificationHelper.configureBadge(this)
                }
            // Creating a channel that already exists leaves the user's settings for it in place,
            // so calling this on every alarm start is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun buildNotification(): NotificationCompat.Builder {
        // Uses maximum priority, the alarm category, the alarm title and no notification sound,
        // because AlarmForegroundService plays the ringtone through AlertPlayer.
        return NotificationCompat.Builder(service, CHANNEL_STRING_ID)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setSmallIcon(R.drawable.ic_alarm_white_24dp)
            .setContentTitle(service.resources.getString(R.string.alarm))
            .setOngoing(true)
            .setSound(null)
    }
}
