/*
 * Closes the timer preset dialog without saving anything. Before dismissing, it logs a Cancel
 * event tagged as adding (kind 0) or editing (any other kind) a preset.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import services.AppServices;
import util.HandsFactory;

public final class PresetCancelListener implements View.OnClickListener {

    // 0 cancels adding a preset, anything else cancels editing one.
    public final int kind;

    /**
     * Its dialog must be assigned before the click. Otherwise the click throws, after the Cancel
     * event has already been logged.
     */
    public final TimerPresetDialog presetDialog;

    /**
     * The dialog comes first and kind second here, the reverse of the other listeners in this
     * package.
     */
    public PresetCancelListener(TimerPresetDialog timerPresetDialog, int kind) {
        this.kind = kind;
        this.presetDialog = timerPresetDialog;
    }

    @Override
    public final void onClick(View view) {
        TimerPresetDialog timerPresetDialog = this.presetDialog;
        switch (this.kind) {
            case 0:
                HandsFactory.logEvent(AppServices.analytics(), "Timer_Preset_Add", "Cancel");
                Dialog dialog = timerPresetDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            default:
                HandsFactory.logEvent(AppServices.analytics(), "Timer_Preset_Edit", "Cancel");
                Dialog dialog2 = timerPresetDialog.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
        }
    }
}
