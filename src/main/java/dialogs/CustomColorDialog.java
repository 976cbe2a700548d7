/*
 * A plain mutable holder: dialog, binding and colorListener start as null and are filled by
 * whoever builds the dialog, so readers must expect null before that happens.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import databinding.CustomColorDialogBinding;

import kotlin.jvm.functions.Function1;

/**
 * State of the custom colour dialog, which ActionClickListener builds (kind 10) and closes on
 * select (kind 11).
 */
public final class CustomColorDialog {
    public final Context context;
    public Dialog dialog;
    public CustomColorDialogBinding binding;
    public Function1<Integer, ?> colorListener;

    public CustomColorDialog(Context context) {
        this.context = context;
    }
}
