/*
 * Holds, for one alarm foreground service, its notification manager, a two-value vibration pattern
 * and a notification builder made lazily.
 */
package alarm;

import androidx.core.app.NotificationManagerCompat;

import com.nordevo.stopwatch.timer.foreground.TimerAlarmForegroundService;

import kotlin.Lazy;
import kotlin.LazyKt;
import timer.ui.TimerNotificationSupplier;

/**
 * The parts of the timer alarm's notification (id 3741639, channel timer_alarm_channel): the
 * manager, the vibration pattern and the builder, made on first use.
 */
public final class AlarmNotifications {
    public final TimerAlarmForegroundService service;
    public final long[] vibrationPattern = {300L, 700L};
    public final NotificationManagerCompat notificationManager;
    public final Lazy builder;

    public AlarmNotifications(TimerAlarmForegroundService service) {
        this.service = service;
        this.notificationManager = NotificationManagerCompat.from(service);
        // Kotlin's default lazy is synchronized, so the builder is made only once, on the first
        // read of its value, even across threads.
        this.builder = LazyKt.lazy(new TimerNotificationSupplier(1, this));
    }
}
