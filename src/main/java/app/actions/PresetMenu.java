/*
 * Holds the edit, copy and remove callbacks, the menu's views and the preset last clicked, which
 * PresetClickListener reads when an entry is chosen.
 */
package app.actions;

import android.app.Dialog;
import android.content.Context;

import databinding.ContextMenuBinding;
import app.timer.TimerPreset;

public final class PresetMenu {
    public final TimerAlarmActionHandler editAction;
    public final TimerAlarmActionHandler copyAction;
    public final TimerAlarmActionHandler removeAction;
    public ContextMenuBinding binding;
    public Dialog dialog;

    public final Context context;
    /**
     * Must be set before an entry is pressed; if it is still null, PresetClickListener throws.
     */
    public TimerPreset clickedTimerPreset;

    public PresetMenu(Context context,
               TimerAlarmActionHandler editAction,
               TimerAlarmActionHandler copyAction,
               TimerAlarmActionHandler removeAction)
    {
        this.context = context;
        this.editAction = editAction;
        this.copyAction = copyAction;
        this.removeAction = removeAction;
    }

    public final void dismiss() {
        // Dismisses only a dialog that exists and is showing, so calling this early or twice has
        // no effect.
        if (this.dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
