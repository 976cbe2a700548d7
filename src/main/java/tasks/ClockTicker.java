/*
 * Refreshes the lock screen clock: run() sets the text colour and the time, then reposts itself on
 * the activity's handler. The loop ends once getHandler() returns null, because nothing is posted
 * then.
 */
package tasks;

import android.os.Handler;

import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity;

import java.text.DateFormat;
import java.util.Date;

import theme.ColorScheme;

/** Shows the current time on the alarm lock screen and runs again each second on its handler. */
public final class ClockTicker implements Runnable {
    public final AlarmLockScreenActivity activity;
    public final ColorScheme colorScheme;

    public ClockTicker(AlarmLockScreenActivity activity, int unused, ColorScheme colorScheme) {
        this.activity = activity;
        this.colorScheme = colorScheme;
    }

    @Override
    public void run() {
        activity.getBinding().timeView.setTextColor(colorScheme.textColor);
        // The SHORT format has no seconds, so most runs set the same text.
        activity.getBinding().timeView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()));
        Handler handler = activity.getHandler();
        if (handler != null) {
            // The delay counts from this run, not from the next full second.
            handler.postDelayed(this, 1000L);
        }
    }
}
