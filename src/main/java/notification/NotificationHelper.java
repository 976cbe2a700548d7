/*
 * Creates and tunes the services' notification channels. Each create method fixes a channel id and
 * an importance, and takes only the visible name. Each configure method sets one option on a
 * channel the caller already holds. The caller must apply these options before registering the
 * channel, because the system ignores most later changes to a registered channel.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/**
 * The notification channels of the services (API 26 and up): the clock widget's and the running
 * timer's are quiet, the ringing timer's and the alarm's are urgent and silent, since their
 * services play the ringtone themselves.
 */
@RequiresApi(26)
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** Nothing to prepare: the callers call it before building a channel. */
    public static void prepareChannel() {
    }

    public static void prepare() {
        prepareChannel();
    }

    /** The clock widget service's channel. */
    public static NotificationChannel createChannel(String name) {
        // The id string is the channel's identity: changing it creates a new channel and leaves
        // the old one, with its user settings, behind.
        return new NotificationChannel("clock_widget_channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** The running timer's channel. */
    public static NotificationChannel createTimerChannel(String name) {
        return new NotificationChannel("timer_channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** The channel of a timer that has run out. */
    public static NotificationChannel createAlarmChannel(String name) {
        return silent(new NotificationChannel("timer_alarm_channel", name, NotificationManager.IMPORTANCE_HIGH));
    }

    /** The alarm's channel. */
    public static NotificationChannel newChannel(String name) {
        return silent(new NotificationChannel("alarm_channel", name, NotificationManager.IMPORTANCE_HIGH));
    }

    private static NotificationChannel silent(NotificationChannel channel) {
        // Passing null for both the sound and its attributes removes the default tone, so the
        // high-importance channels alert without playing one.
        channel.setSound(null, null);
        return channel;
    }

    /** Shown in full on the lock screen. */
    public static void configureChannel(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** The ringing timer vibrates through its channel (the pattern is set after this). */
    public static void configureAlarmChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * Has the same effect as configureBadge: both hide the launcher badge.
     */
    public static void applyAlarmChannelOptions(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    /** The alarm service vibrates by itself when the alarm asks for it. */
    public static void configureVibration(NotificationChannel channel) {
        // Turns vibration off on the channel. A later configureAlarmChannel call on the same
        // channel would turn it back on, so the order of calls decides the result.
        channel.enableVibration(false);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
