/*
 * A holder for the context plus a Dialog and its AlarmTimeBinding, both null until whoever builds
 * them assigns them.
 */
package alarmdialog;

import android.app.Dialog;
import android.content.Context;

import databinding.AlarmTimeBinding;

/**
 * The alarm time dialog (hours, minutes, days). The edit-time handler builds dialog and binding on
 * first use and keeps them here.
 */
public final class AlarmTimeDialog {
    public final Context context;
    public Dialog dialog;
    public AlarmTimeBinding binding;

    public AlarmTimeDialog(Context context) {
        this.context = context;
    }
}
