/*
 * Bundles the three callbacks that TimerController and TimerFragment hand out, selected by kind.
 * Kind 0 receives a time picked on the clock and makes it both the shown time and the current
 * preset's duration. Kind 1 receives ticks from the timer service, advances the display and resets
 * when zero is reached. Kind 2 receives a newly chosen preset and resets the timer to it without
 * animation.
 */
package app.actions;

import analytics.service.ClickDebouncer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.timer.TimerPreset;

public final class TimerCallback implements Function1 {

    // Selects which of the bundled callbacks runs.
    public final int kind;

    public final TimerController controller;

    public TimerCallback(TimerController timerController, int kind) {
        this.kind = kind;
        this.controller = timerController;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TimerController timerController = this.controller;
        switch (this.kind) {
            case 0:
                // The picked time also becomes the preset's duration in memory, so a later reset
                // returns to it. It is persisted only when the store is saved, for example on
                // pause, and the clock is redrawn without animation.
                long longValue = ((Long) obj).longValue();
                timerController.timeState.setValue(Long.valueOf(longValue));
                TimerPreset timerPreset = timerController.currentPreset;
                MutableStateFlow mutableState = timerController.timeState;
                timerPreset.duration = ((Number) mutableState.getValue()).longValue();
                timerController.clock.setTime(((Number) mutableState.getValue()).longValue(), 0L, false);
                return unit;
            case 1:
                long newMillis = ((Long) obj).longValue();
                ClickDebouncer clickDebouncer = timerController.debouncer;
                clickDebouncer.getClass();
                // Ticks arriving right after the service was stopped are ignored.
                if (System.currentTimeMillis() - clickDebouncer.lastMillis >= 200L) {
                    // lastMillis is stamped whenever the service is stopped. So a tick arriving
                    // 150 ms after a stop or reset is dropped, while one arriving after 250 ms is
                    // applied.
                    MutableStateFlow mutableState2 = timerController.timeState;
                    mutableState2.setValue(Long.valueOf(newMillis));
                    long currentMillis = ((Number) mutableState2.getValue()).longValue();
                    TimerClockController timerClockController = timerController.clock;
                    timerClockController.currentMillis = currentMillis;
                    // A tick that arrives while the controller is not running switches both the
                    // controller and the clock to playing.
                    if (!timerController.running) {
                        timerController.running = true;
                        timerClockController.setPlaying(true);
                    }
                    // Reaching zero resets with animation, which stops the service and restores
                    // the preset's full duration.
                    if (((Number) mutableState2.getValue()).longValue() == 0L) {
                        timerController.resetTimer(true);
                    }
                }
                return unit;
            default:
                TimerPreset timerPreset2 = (TimerPreset) obj;
                KProperty[] properties = TimerFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(timerPreset2, "it");
                timerController.getClass();
                // The preset is replaced and the timer reset without animation, which stops the
                // service even if the timer was running.
                timerController.currentPreset = timerPreset2;
                timerController.resetTimer(false);
                return unit;
        }
    }
}
