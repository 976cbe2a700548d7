/*
 * Handles the timer's play/stop and reset buttons for a TimerController, chosen by kind. Play/stop
 * flips the running flag. It then either restarts the foreground timer service with the preset
 * name, remaining milliseconds and ringtone and binds to it, or stops the service and stamps the
 * stop time that the tick callback checks. Both branches end by telling the clock the new playing
 * state. Reset delegates to resetTimer with animation.
 */
package app.actions;

import analytics.service.ClickDebouncer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import connection.TimerServiceConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import ringtone.RingtoneChoice;
import services.AppServices;
import util.HandsFactory;

/**
 * Exposed as a no-argument function; TimerFragment assigns kind 0 as the clock's play/stop
 * listener and kind 1 as its reset listener.
 */
public final class TimerClickListener implements Function0 {

    // Selects which of the bundled click actions runs.
    public final int kind;

    public final TimerController controller;

    public TimerClickListener(TimerController timerController, int kind) {
        this.kind = kind;
        this.controller = timerController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TimerController timerController = this.controller;
        switch (this.kind) {
            case 0:
                KProperty[] properties = TimerFragment.delegatedProperties;
                // The flag is toggled first, so both the analytics label and the branch below see
                // the new state.
                timerController.running = !timerController.running;
                HandsFactory.logEvent(AppServices.analytics(), "Timer", timerController.running ? "Play" : "Stop");
                boolean playing = timerController.running;
                ClickDebouncer clickDebouncer = timerController.debouncer;
                if (playing) {
                    String timerName = timerController.currentPreset.name;
                    long longValue = ((Number) timerController.timeState.getValue()).longValue();
                    RingtoneChoice ringtoneChoice = timerController.currentPreset.ringtone;
                    Uri ringtoneUri;
                    if (ringtoneChoice != null) {
                        ringtoneUri = ringtoneChoice.uri;
                    } else {
                        ringtoneUri = null;
                    }
                    clickDebouncer.getClass();
                    Intrinsics.checkNotNullParameter(timerName, "timerName");
                    Context context = AppServices.appContext();
                    // Any running service is stopped before a new one starts, so each start
                    // carries the current remaining time in its extras.
                    context.stopService(new Intent(context, TimerForegroundService.class));
                    Context serviceContext = AppServices.appContext();
                    Intent intent = new Intent(serviceContext, TimerForegroundService.class);
                    intent.putExtra("timer_name", timerName);
                    intent.putExtra("current_millis", longValue);
                    // A preset with no ringtone sends a null ringtone extra.
                    intent.putExtra("ringtone", ringtoneUri != null ? ringtoneUri.toString() : null);
                    ContextCompat.startForegroundService(serviceContext, intent);
                    // After starting the service, it binds to it through the connection held by
                    // the debouncer.
                    Context bindContext = AppServices.appContext();
                    TimerServiceConnection serviceConnection = (TimerServiceConnection) clickDebouncer.serviceConnection;
                    Intrinsics.checkNotNullParameter(serviceConnection, "serviceConnection");
                    // 8 is Context.BIND_ABOVE_CLIENT
                    bindContext.bindService(new Intent(bindContext, TimerForegroundService.class), serviceConnection, 8);
                } else {
                    clickDebouncer.getClass();
                    Context context = AppServices.appContext();
                    context.stopService(new Intent(context, TimerForegroundService.class));
                    // Stamps the stop time, so the tick callback ignores ticks for 200 ms after
                    // this.
                    clickDebouncer.lastMillis = System.currentTimeMillis();
                }
                timerController.clock.setPlaying(timerController.running);
                return unit;
            default:
                KProperty[] properties2 = TimerFragment.delegatedProperties;
                HandsFactory.logEvent(AppServices.analytics(), "Timer", "Reset");
                // Reset also stops the service and restores the full preset duration, with
                // animation.
                timerController.resetTimer(true);
                return unit;
        }
    }
}
