/*
 * Routes clicks from the timer controller's views by kind. Kind 0 runs the play/stop action and
 * kind 1 the reset action. Any other kind logs an analytics event and opens the timer presets
 * screen.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import services.AppServices;
import util.HandsFactory;

import com.nordevo.stopwatch.timer.TimerPresetsActivity;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final TimerClockController controller;

    public ClickListener(TimerClockController timerClockController, int i) {
        this.kind = i;
        this.controller = timerClockController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TimerClockController timerClockController = this.controller;
        switch (kind) {
            case 0:
                Function0 action = timerClockController.playStopClickListener;
                // These actions are optional, so a click before the controller's play/stop or
                // reset action is set does nothing.
                if (action != null) {
                    action.invoke();
                    break;
                }
                break;
            case 1:
                Function0 action2 = timerClockController.resetClickListener;
                if (action2 != null) {
                    action2.invoke();
                    break;
                }
                break;
            default:
                HandsFactory.logEvent(AppServices.analytics(), "Timer", "Presets_Clicked");
                Context context = timerClockController.context;
                // The presets screen is started from the controller's context with an explicit
                // intent naming TimerPresetsActivity.
                context.startActivity(new Intent(context, (Class<?>) TimerPresetsActivity.class));
                break;
        }
    }
}
