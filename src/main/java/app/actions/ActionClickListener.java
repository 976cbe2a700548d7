/*
 * Handles clicks for several unrelated buttons with one listener class: the integer action set at
 * construction picks a branch in onClick, and that branch casts holder to the type it expects. A
 * holder of the wrong type therefore fails with a ClassCastException only when the click happens.
 * Most branches forward to a callback or lifecycle method on the holder, start another screen, or
 * log an analytics event and close a dialog. Action 10 moves the color picker's listener to a
 * freshly built custom color dialog and wires that dialog's select button back to this class with
 * action 11. Action 11 falls to the default branch, which reports the chosen color and closes the
 * dialog.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.animation.ClockFragment;

import com.nordevo.stopwatch.MainActivity;
import com.nordevo.stopwatch.base_ui.view.ColorBrightnessView;
import com.nordevo.stopwatch.base_ui.view.ColorCircleView;
import com.nordevo.stopwatch.base_ui.view.CustomColorPickerView;
import com.nordevo.stopwatch.clock.ClockActivity;
import com.nordevo.stopwatch.settings.SettingsActivity;
import com.nordevo.stopwatch.timer.TimerPresetsActivity;

import colorpicker.ColorChangeHandler;
import colorpicker.ColorPickerDialog;
import databinding.CustomColorDialogBinding;
import dialogs.CustomColorDialog;
import timer.ui.ClockListAdapter;
import util.ResourceUtils;
import util.HandsFactory;
import services.AppServices;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick. Values 0 to 4, 9 and 10 have their own cases, and any other
     * value, 11 included, takes the default branch, which expects a CustomColorDialog holder.
     */
    public final int action;
    /**
     * Target of the click, stored untyped and cast in onClick according to action, so the
     * constructor cannot reject a wrong pairing.
     */
    @NonNull public final Object holder;

    public ActionClickListener(int action, @NonNull Object holder) {
        super();
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Object h = this.holder;
        switch (action) {
            // Routes the click through the activity's back handling, so the button behaves like
            // pressing back.
            case 0:
                ((TimerPresetsActivity) h).onBackPressed();
                return;
            // Delegates to the adapter's footer callback; what the click does is decided by
            // whoever set that callback.
            case 1:
                ((ClockListAdapter) h).footer.invoke();
                return;
            case 2: {
                MainActivity holder = (MainActivity) h;
                // The activity is both the launching context and the component that starts the
                // settings screen.
                holder.startActivity(new Intent(holder, SettingsActivity.class));
                return;
            }
            // Delegates to the item list adapter's header callback.
            case 3:
                ((app.ui.ItemListAdapter) h).headerBinder.invoke();
                return;
            case 4:
                // The cancel is logged first, then the dialog given as holder is closed.
                util.HandsFactory.logEvent(services.AppServices.analytics(), "Alarm_Edit_Time", "Cancel");
                ((Dialog) h).dismiss();
                return;
            case 9: {
                // The fragment itself starts the full screen clock; requireContext throws if the
                // fragment is no longer attached when the click arrives.
                Fragment fragment = (ClockFragment) h;
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, ClockActivity.class);
                HandsFactory.logEvent(AppServices.analytics(), "Clock", "Fullscreen");
                fragment.startActivity(intent);
                return;
            }
            case 10: {
                HandsFactory.logEvent(AppServices.analytics(), "Color_Picker", "Custom_Color");
                ColorPickerDialog holder = (ColorPickerDialog) h;
                // The picker's listener is read before the picker is dismissed, and checkNotNull
                // throws if none was set, so the custom dialog never opens without somewhere to
                // deliver its color.
                Function1 listener = holder.colorListener;
                Intrinsics.checkNotNull(listener);
                holder.dismiss();
                Context context = holder.context;
                // A new CustomColorDialog is made on every click, and the check below builds its
                // Dialog only when that object has none yet.
                CustomColorDialog colorDialog = new CustomColorDialog(context);
                // Build the custom color dialog on first use
                create: {
                    if ((Dialog) colorDialog.dialog == null) {
                        Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(true);
                        // Inflated with no parent; the content view set further down supplies the
                        // window's layout.
                        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_custom_color, null, false);
                        // i holds the id of the lookup in progress, so the exception after the
                        // nested checks can name whichever view was absent.
                        int i = R.id.custom_brightness;
                        ColorBrightnessView brightnessView = (ColorBrightnessView) HandsFactory.findChildViewById(view, R.id.custom_brightness);
                        if (brightnessView != null) {
                            i = R.id.custom_picker;
                            CustomColorPickerView colorPickerView = (CustomColorPickerView) HandsFactory.findChildViewById(view, R.id.custom_picker);
                            if (colorPickerView != null) {
                                i = R.id.custom_select;
                                TextView selectButton = (TextView) HandsFactory.findChildViewById(view, R.id.custom_select);
                                if (selectButton != null) {
                                    i = R.id.custom_circle;
                                    ColorCircleView colorCircleView = (ColorCircleView) HandsFactory.findChildViewById(view, R.id.custom_circle);
                                    if (colorCircleView != null) {
                                        // The layout root is expected to be a FrameLayout; the
                                        // binding keeps it together with the four child views
                                        // found above.
                                        FrameLayout layout = (FrameLayout) view;
                                        colorDialog.binding = new CustomColorDialogBinding(layout, brightnessView, colorPickerView,
                                                selectButton, colorCircleView);
                                        dialog.setContentView(layout);
                                        // If the drawable cannot be loaded, the window is given a
                                        // null background.
                                        Drawable background = ResourceUtils.getDrawable(dialog.getContext(), R.drawable.custom_dialog_background);
                                        if (background != null) {
                                            // SRC_IN keeps the drawable's shape but replaces its
                                            // colors with the fixed filter color.
                                            background.setColorFilter(new PorterDuffColorFilter(-13421773, PorterDuff.Mode.SRC_IN));
                                        }
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawable(background);
                                        }
                                        // Each access re-reads binding and checks it, as for a
                                        // late-initialized property; it was assigned just above,
                                        // so these checks pass here.
                                        CustomColorDialogBinding b1 = (CustomColorDialogBinding) colorDialog.binding;
                                        if (b1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((CustomColorPickerView) b1.colorPickerView).setColorChangedListener(
                                                new ColorChangeHandler(colorDialog, 0));
                                        CustomColorDialogBinding b2 = (CustomColorDialogBinding) colorDialog.binding;
                                        if (b2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ColorBrightnessView) b2.brightnessView).setColorChangedListener(
                                                new ColorChangeHandler(colorDialog, 1));
                                        CustomColorDialogBinding b3 = (CustomColorDialogBinding) colorDialog.binding;
                                        if (b3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ColorCircleView) b3.colorCircleView).setColor(-1);
                                        CustomColorDialogBinding b4 = (CustomColorDialogBinding) colorDialog.binding;
                                        if (b4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The select button gets this same class with action 11,
                                        // which runs the default branch of onClick with the color
                                        // dialog as holder.
                                        b4.selectButton.setOnClickListener(new ActionClickListener(11, colorDialog));
                                        // Stored only after every view was found and wired, so a
                                        // failed lookup leaves the dialog unset.
                                        colorDialog.dialog = dialog;
                                        // Leaves the labelled block and skips the exception that
                                        // every failed lookup falls through to.
                                        break create;
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null; getResourceName turns the
                        // remembered id into a readable name for the message.
                        throw new NullPointerException("Missing required view with ID: ".concat(
                                view.getResources().getResourceName(i)));
                    }
                }
                // Shown whether it was built just now or already existed on the color dialog.
                Dialog shownDialog = (Dialog) colorDialog.dialog;
                if (shownDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                shownDialog.show();
                // Hands over the listener taken from the picker; the default branch reads it on
                // select and then clears it.
                colorDialog.colorListener = listener;
                return;
            }
            default: {
                // Reports the color currently held by the preview circle, then closes the dialog
                // and drops the listener.
                CustomColorDialog holder = (CustomColorDialog) h;
                Function1 listener = holder.colorListener;
                // With no listener, the click still closes the dialog but reports nothing.
                if (listener != null) {
                    CustomColorDialogBinding b = (CustomColorDialogBinding) holder.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The circle's color is what both picker controls last set through their
                    // change handlers.
                    int newColor = ((ColorCircleView) b.colorCircleView).getColor();
                    listener.invoke(newColor);
                }
                Dialog dialog = (Dialog) holder.dialog;
                // Only a dialog that exists and is showing is dismissed, so a repeated click does
                // not dismiss twice.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog1 = (Dialog) holder.dialog;
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                }
                // Cleared after use, so another select press delivers no color until action 10
                // sets a new listener.
                holder.colorListener = null;
                return;
            }
        }
    }
}
