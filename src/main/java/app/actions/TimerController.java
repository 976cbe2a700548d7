/*
 * Holds the timer screen's state: the current preset, the remaining milliseconds in a state flow,
 * and whether the timer is running. The constructor shows the preset's full duration on a stopped
 * clock. It also points the clock's time-change listener and the debouncer's tick listener back at
 * this object through TimerCallback. resetTimer stops the foreground service, marks the timer
 * stopped and returns the display to the preset's duration.
 */
package app.actions;

import analytics.service.ClickDebouncer;

import android.content.Context;
import android.content.Intent;

import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.timer.TimerPreset;
import services.AppServices;

public final class TimerController {
    public final TimerClockController clock;
    public TimerPreset currentPreset;
    public final ClickDebouncer debouncer;
    public final MutableStateFlow timeState;
    public boolean running;

    public TimerController(TimerClockController timerClockController) {
        this.clock = timerClockController;
        this.debouncer = new ClickDebouncer();
        this.timeState = StateFlowKt.MutableStateFlow(0L);
        // Starts from the store's current preset, so the initial remaining time equals that
        // preset's duration.
        this.currentPreset = AppServices.timerPresets().currentPreset;
        MutableStateFlow mutableState = this.timeState;
        TimerPreset timerPreset = this.currentPreset;
        mutableState.setValue(Long.valueOf(timerPreset.duration));
        timerClockController.setTime(((Number) mutableState.getValue()).longValue(), 0L, false);
        // running is still false here, so the clock always starts out stopped.
        timerClockController.setPlaying(this.running);
        timerClockController.timeChangeListener = new TimerCallback(this, 0);
        this.debouncer.listener = new TimerCallback(this, 1);
    }

    public final void resetTimer(boolean animate) {
        ClickDebouncer clickDebouncer = this.debouncer;
        clickDebouncer.getClass();
        Context context = AppServices.appContext();
        context.stopService(new Intent(context, TimerForegroundService.class));
        // This is the same stamp as a stop click, so late ticks from the stopped service are
        // dropped for 200 ms.
        clickDebouncer.lastMillis = System.currentTimeMillis();
        this.running = false;
        TimerClockController timerClockController = this.clock;
        timerClockController.setPlaying(false);
        long duration = this.currentPreset.duration;
        MutableStateFlow mutableState = this.timeState;
        // The old remaining time is read before the flow is overwritten; swapping these two steps
        // would pass the new value twice.
        timerClockController.setTime(duration, ((Number) mutableState.getValue()).longValue(), animate);
        mutableState.setValue(Long.valueOf(this.currentPreset.duration));
    }
}
