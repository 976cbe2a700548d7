/*
 * Holds the state of an alarm's action menu: the context, three action handlers, the alarm last
 * chosen, and the dialog and binding that show it. Click listeners read alarmData and the handlers
 * from here, then call dismissIfShowing to close the dialog.
 */
package alarmdialog;

import app.actions.TimerAlarmActionHandler;

import alarm.AlarmData;

import android.app.Dialog;
import android.content.Context;

import databinding.ContextMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmActionMenu {
    public ContextMenuBinding binding;
    /**
     * Must be assigned before any menu click; the listeners throw if it is still null.
     */
    public AlarmData alarmData;
    public final Context context;
    public final TimerAlarmActionHandler firstHandler;
    public final TimerAlarmActionHandler secondHandler;
    public final TimerAlarmActionHandler thirdHandler;
    public Dialog dialog;

    public AlarmActionMenu(Context context2, TimerAlarmActionHandler handler, TimerAlarmActionHandler handler2, TimerAlarmActionHandler handler3) {
        this.context = context2;
        this.firstHandler = handler;
        this.secondHandler = handler2;
        this.thirdHandler = handler3;
    }

    /**
     * Does nothing if the dialog was never assigned or is already hidden.
     */
    public final void dismissIfShowing() {
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            if (dialog2.isShowing()) {
                Dialog dialog3 = this.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
        }
    }
}
