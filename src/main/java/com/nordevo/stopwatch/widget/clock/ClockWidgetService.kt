/*
 * Runs as a foreground service for the clock widget and starts a background worker thread.
 * onCreate collects the power manager, widget manager, notification manager and display density.
 * On API 26+ it registers a notification channel, then enters the foreground with a low-priority
 * notification before starting an ActionRunnable that receives this service. The fields are plain
 * public JVM fields. onDestroy only sets destroyed and removes the notification, so it does not
 * stop the thread.
 */
package com.nordevo.stopwatch.widget.clock

import android.app.Notification
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import app.background.ActionRunnable
import com.nordevo.stopwatch.R
import notification.NotificationHelper
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import java.util.HashMap

class ClockWidgetService : Service() {

    @JvmField
    var powerManager: PowerManager? = null
    @JvmField
    var appWidgetManager: AppWidgetManager? = null
    /**
     * Assigned in onCreate; onDestroy uses it, so it relies on onCreate having run first.
     */
    lateinit var notificationManager: NotificationManagerCompat
    /**
     * Set in onDestroy; the service keeps no reference to its thread, so this flag is its only
     * shutdown signal.
     */
    @JvmField
    var destroyed = false
    /**
     * Holds 100 until onCreate replaces it with the real display density.
     */
    @JvmField
    var density = 100.0f
    @JvmField
    val pendingUpdates = HashMap<Any, Any>()

    override fun onCreate() {
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        appWidgetManager = AppWidgetManager.getInstance(this)
        notificationManager = NotificationManagerCompat.from(this)
        density = resources.displayMetrics.density
        // Notification channels exist only from API 26 (O); on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepareChannel()
            val channel = NotificationHelper.createChannel(resources.getString(R.string.app_name))
            NotificationHelper.configureChannel(channel)
            notificationManager.createNotificationChannel(channel)
        }
        // Notification shown while the service runs in the foreground
        val builder =
                NotificationCompat.Builder(this, "clock_widget_channel")
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setSmallIcon(R.drawable.ic_time_clock_24dp)
        builder.setOnlyAlertOnce(true)
        builder.setContentTitle(resources.getString(R.string.app_name))
        val notification: Notification = builder.build()
        // From API 34 a foreground service must declare its type, here data sync, which
        // ServiceCompat passes through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The same notification id is cancelled in onDestroy, so the two must stay equal.
            ServiceCompat.startForeground(this, 374163348, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(374163348, notification)
        }
        // A new, unreferenced thread starts on each onCreate, after the service is already in the
        // foreground.
        Thread(ActionRunnable(1, this)).start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service if it is killed; the intent itself is ignored.
        return START_STICKY
    }

    /**
     * Binding is not supported, so clients can only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        destroyed = true
        // Cancels the notification by the id used in startForeground, then leaves the foreground
        // state.
        notificationManager.cancel(null, 374163348)
        stopForeground(STOP_FOREGROUND_REMOVE)
    }
}
