/*
 * Posts the running timer's notification. The service calls updateNotification with the remaining
 * time; it reuses one builder, created on first use, sets the title and text, and reposts under
 * the same id, so each call replaces the last. timerName is read from the service once, so later
 * changes must be written to this field.
 */
package timer;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import timer.ui.TimerNotificationSupplier;

/**
 * The ongoing notification of a running countdown (id 3741638, channel timer_channel): its title is
 * the remaining time, its text the timer's name.
 */
public final class TimerNotifications {
    public final TimerForegroundService service;
    public final NotificationManagerCompat notificationManager;
    public final Lazy builder;
    public String timerName;

    public TimerNotifications(TimerForegroundService service) {
        this.service = service;
        this.notificationManager = NotificationManagerCompat.from(service);
        this.builder = LazyKt.lazy(new TimerNotificationSupplier(2, this));
        this.timerName = service.timerName;
    }

    /** HH:MM:SS of whole seconds, for example 3 723 000 ms gives "01:02:03". */
    public String formatMillis(long millis) {
        // Integer division drops the fraction, so 1999 ms shows "00:00:01". Hours are not wrapped,
        // so 90 000 000 ms gives "25:00:00".
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }

    public void updateNotification(long millis) {
        NotificationCompat.Builder notificationBuilder = (NotificationCompat.Builder) builder.getValue();
        notificationBuilder.setContentTitle(formatMillis(millis));
        notificationBuilder.setContentText(timerName);
        notificationManager.notify(3741638, notificationBuilder.build());
    }
}
