/*
 * Keeps a countdown timer in a foreground service that clients can both start and bind to through
 * binder. onCreate enters the foreground at once, with a notification titled from remainingMillis,
 * which is still 0 at that point. Each start intent then stores the timer name, remaining time and
 * ringtone, pushes the name into TimerNotifications and refreshes the notification. It then
 * records startTime and runs an ActionRunnable on a new thread with this service. A null intent or
 * onDestroy sets isStopped and removes the notification.
 */
package com.nordevo.stopwatch.timer.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.nordevo.stopwatch.R;

import compat.ForegroundStarter;

import notification.NotificationHelper;

import app.background.ActionRunnable;
import app.background.TimerBinder;
import timer.TimerNotifications;

import connection.TimerServiceConnection;

public final class TimerForegroundService extends Service {
    /**
     * Used for entering the foreground and for both cancel calls; the alarm service posts under a
     * different id, so the two notifications can coexist.
     */
    public static final int NOTIFICATION_ID = 3741638;

    /**
     * Created together with the service and returned from every onBind call.
     */
    public final TimerBinder binder = new TimerBinder(this);

    public TimerNotifications timerNotifications;

    public String timerName;
    /**
     * Set only from the "current_millis" extra, with 0 when the extra is absent.
     */
    public long remainingMillis;
    public Uri ringtoneUri;

    /**
     * This class sets it to true on both shutdown paths and never resets it.
     */
    public boolean isStopped;

    public long startTime;
    public long totalMillis;
    public long elapsedMillis;

    public TimerServiceConnection pendingAction;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Title used until a start intent supplies "timer_name".
        timerName = getResources().getString(R.string.title_default);

        timerNotifications = new TimerNotifications(this);

        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            NotificationHelper.prepareChannel();
            NotificationChannel channel =
                    NotificationHelper.createTimerChannel(getResources().getString(R.string.title_default));
            NotificationHelper.configureChannel(channel);
            timerNotifications.notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = (NotificationCompat.Builder) timerNotifications.builder.getValue();
        // remainingMillis is still 0 here, so the first notification shows formatMillis(0).
        builder.setContentTitle(timerNotifications.formatMillis(remainingMillis));
        Notification notification = builder.build();

        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundStarter.startTimerForeground(this, NOTIFICATION_ID, notification);
        } else {
            // Foreground is entered in onCreate, before any intent is read, using NOTIFICATION_ID. Both
            // cancel calls use the same id.
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        isStopped = true;
        // Cancels the notification explicitly as well as removing it through stopForeground.
        timerNotifications.notificationManager.cancel(null, NOTIFICATION_ID);
        stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Same teardown as onDestroy, plus stopSelf so the service ends.
        if (intent == null) {
            isStopped = true;
            timerNotifications.notificationManager.cancel(null, NOTIFICATION_ID);
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }

        String timerName = intent.getStringExtra("timer_name");

        if (timerName == null)
            timerName = getResources().getString(R.string.title_default);

        this.timerName = timerName;

        // The name must reach timerNotifications before updateNotification, so the refreshed
        // notification carries it.
        timerNotifications.timerName = timerName;
        remainingMillis = intent.getLongExtra("current_millis", 0L);

        String ringtoneString = intent.getStringExtra("ringtone");
        ringtoneUri = (ringtoneString != null) ? Uri.parse(ringtoneString) : null;

        timerNotifications.updateNotification(remainingMillis);

        // startTime is taken just before the thread starts. Each start intent launches another
        // thread; earlier ones are not stopped here.
        startTime = System.currentTimeMillis();
        new Thread(new ActionRunnable(0, this)).start();

        return START_NOT_STICKY;
    }

}
