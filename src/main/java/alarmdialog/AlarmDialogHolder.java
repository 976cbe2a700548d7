/*
 * Holds a context together with the alarm dialog and its view binding, both null until assigned
 * elsewhere.
 */
package alarmdialog;

import android.app.Dialog;
import android.content.Context;

import databinding.AlarmDialogBinding;

public final class AlarmDialogHolder {
    public AlarmDialogBinding binding;
    public final Context context;
    public Dialog dialog;

    public AlarmDialogHolder(Context context2) {
        this.context = context2;
    }
}
