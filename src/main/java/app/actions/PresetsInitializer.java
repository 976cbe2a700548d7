/*
 * Produces objects for TimerPresetsActivity, with kind choosing what invoke returns. Kinds 0 to 2
 * only construct something: the timer preset dialog, a "preset applied" toast, or the context menu
 * wired to the activity's edit, copy and remove handlers. Any other kind rebuilds the visible list
 * from the preset store and returns Unit.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nordevo.stopwatch.timer.TimerPresetsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresetsInitializer implements Function0 {
    public final int kind;
    public final TimerPresetsActivity activity;

    public PresetsInitializer(@NonNull TimerPresetsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Reloads the list (kind 3) after the store was saved. */
    public final void onPresetsSaved() {
        invoke();
    }

    @NonNull @Override public final Object invoke() {
        TimerPresetsActivity activity = this.activity;
        switch (kind) {
            case 0:
                return new TimerPresetDialog(activity);
            case 1:
                // The Toast is only created here; the caller decides when to show it.
                return Toast.makeText(activity, R.string.timer_preset_applied, Toast.LENGTH_SHORT);
            case 2: {
                // Each handler is a reference bound to the activity, and the trailing 2, 3 and 4
                // tell the three references apart.
                TimerAlarmActionHandler editAction = new TimerAlarmActionHandler(1, activity, TimerPresetsActivity.class, "onEditClick",
                        "onEditClick(Lcom/nordevo/stopwatch/timer/data/TimerPreset;)V", 0, 2);
                TimerAlarmActionHandler copyAction = new TimerAlarmActionHandler(1, activity, TimerPresetsActivity.class, "onCopyClick",
                        "onCopyClick(Lcom/nordevo/stopwatch/timer/data/TimerPreset;)V", 0, 3);
                TimerAlarmActionHandler removeAction = new TimerAlarmActionHandler(1, activity, TimerPresetsActivity.class, "onRemoveClick",
                        "onRemoveClick(Lcom/nordevo/stopwatch/timer/data/TimerPreset;)V", 0, 4);
                return new PresetMenu(activity, editAction, copyAction, removeAction);
            }
            // The list's items are cast to ArrayList and cleared, then observers are notified,
            // before the store's presets are set, so the list is refilled from the store.
            default: {
                ((ArrayList) activity.presetList.items).clear();
                activity.presetList.notifyChanged();
                activity.presetList.setItems(activity.presetStore.presets);
                return Unit.INSTANCE;
            }
        }
    }
}
