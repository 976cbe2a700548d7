/*
 * A plain holder. The context is fixed at construction, while binding, dialog and the picked
 * listener start null until other code sets them.
 */
package app.ringtone;

import analytics.service.LapList;

import android.app.Dialog;
import android.content.Context;

import databinding.RingtonePickerBinding;

import kotlin.jvm.functions.Function1;

/**
 * State of a ringtone picker's chooser dialog: RingtonePickerClickListener builds the dialog on
 * first open, refills items with the device ringtones on every open, and the picked choice goes to
 * ringtonePickedListener.
 */
public final class RingtonePreviewPlayer {
    public final Context context;
    public RingtonePickerBinding binding;
    public Dialog dialog;
    public Function1 ringtonePickedListener;
    public final LapList items;

    public RingtonePreviewPlayer(Context context) {
        this.context = context;
        // items is final, so each refill must change this one list's contents rather than replace
        // it.
        this.items = new LapList();
    }
}
