/*
 * Maps the three notification action strings to a service stop, an activity launch, or both; an
 * unknown action does nothing.
 */
package com.nordevo.stopwatch.timer.foreground;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordevo.stopwatch.MainActivity;

/**
 * Handles the timer notifications' actions: dismiss stops the ringing timer alarm; the open actions
 * bring up the main screen on the timer tab.
 */
public final class TimerBroadcastReceiver extends BroadcastReceiver {
    public static final int requestCode = 3741640;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.example.stopwatch.timer_dismiss_alarm_and_open_timer_fragment":
                // stopService on a service that is not running returns false, so repeated
                // dismisses have no effect.
                context.stopService(new Intent(context, TimerAlarmForegroundService.class));
                openTimer(context);
                return;
            case "com.example.stopwatch.timer_dismiss_alarm":
                context.stopService(new Intent(context, TimerAlarmForegroundService.class));
                return;
            case "com.example.stopwatch.timer_open_timer_fragment":
                openTimer(context);
                return;
            default:
        }
    }

    private static void openTimer(Context context) {
        Intent open = new Intent(context, MainActivity.class);
        open.putExtra("open_timer_fragment", true);
        // NEW_TASK is required to start an activity from a receiver's context. SINGLE_TOP reuses a
        // MainActivity already on top, which then gets this intent through onNewIntent.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(open);
    }
}
