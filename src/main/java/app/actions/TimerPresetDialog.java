/*
 * Builds and themes the dialog used to enter a timer preset. createDialog inflates the layout,
 * looks up each required child view, keeps them together in a TimerPresetDialogBinding, and sets
 * the number picker ranges. applyColorScheme then colors the window and the views from a
 * ColorScheme. It must come after createDialog, because it reads both binding and dialog and
 * throws if either is unset. Both fields are public: the code that opens the dialog reads them to
 * reset inputs and attach button listeners.
 */
package app.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

import compat.CompatUtils;
import databinding.TimerPresetDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import theme.ColorScheme;
import util.HandsFactory;
import util.ResourceUtils;

public final class TimerPresetDialog {
    /**
     * Null until createDialog has found every view; after that it holds the views that callers
     * read and write.
     */
    public TimerPresetDialogBinding binding;
    /**
     * Assigned last in createDialog, so a non-null value also means binding is ready; callers test
     * it to build the dialog only once.
     */
    public Dialog dialog;

    public final Context context;

    public TimerPresetDialog(Context context) {
        this.context = context;
    }

    public void createDialog() {
        Context context = this.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the window do not cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = dialog.getLayoutInflater();
        // Inflated with a null parent; the content view set below provides the window's layout.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_timer_preset, null, false);
        // i always holds the id of the lookup in progress, so a failed check lets the exception
        // below name that view.
        int i = R.id.btnAdd;
        TextView btnAdd = (TextView) HandsFactory.findChildViewById(view, R.id.btnAdd);
        if (btnAdd != null) {
            i = R.id.btnCancel;
            TextView btnCancel = (TextView) HandsFactory.findChildViewById(view, R.id.btnCancel);
            if (btnCancel != null) {
                i = R.id.labelHours;
                TextView labelHours = (TextView) HandsFactory.findChildViewById(view, R.id.labelHours);
                if (labelHours != null) {
                    i = R.id.labelMinutes;
                    TextView labelMinutes = (TextView) HandsFactory.findChildViewById(view, R.id.labelMinutes);
                    if (labelMinutes != null) {
                        i = R.id.pickerHours;
                        NumberPicker pickerHours = (NumberPicker) HandsFactory.findChildViewById(view, R.id.pickerHours);
                        if (pickerHours != null) {
                            i = R.id.pickerIcon;
                            ImageView pickerIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.pickerIcon);
                            if (pickerIcon != null) {
                                i = R.id.pickerMinutes;
                                NumberPicker pickerMinutes = (NumberPicker) HandsFactory.findChildViewById(view, R.id.pickerMinutes);
                                if (pickerMinutes != null) {
                                    i = R.id.presetName;
                                    EditText editTextName = (EditText) HandsFactory.findChildViewById(view, R.id.presetName);
                                    if (editTextName != null) {
                                        i = R.id.ringtonePicker;
                                        RingtonePickerView ringtonePickerView = (RingtonePickerView) HandsFactory.findChildViewById(view, R.id.ringtonePicker);
                                        if (ringtonePickerView != null) {
                                            i = R.id.pickerSeconds;
                                            NumberPicker pickerSeconds = (NumberPicker) HandsFactory.findChildViewById(view, R.id.pickerSeconds);
                                            if (pickerSeconds != null) {
                                                // All views found
                                                LinearLayout fileLayout = (LinearLayout) view;
                                                // Keep binding
                                                binding = new TimerPresetDialogBinding(fileLayout, btnAdd, btnCancel, labelHours, labelMinutes,
                                                        pickerHours, pickerIcon, pickerMinutes,
                                                        editTextName, ringtonePickerView, pickerSeconds
                                                );
                                                // The layout root is expected to be a LinearLayout,
                                                // and it becomes the whole dialog content.
                                                dialog.setContentView((View) fileLayout);
                                                // Dismiss listener
                                                TimerPresetDialogBinding b = binding;
                                                // DismissListener is given the binding, so it can
                                                // act on these views whenever the dialog closes.
                                                dialog.setOnDismissListener(new DismissListener(0, b));
                                                // Prepare NumberPickers
                                                NumberPicker hoursPicker = b.hoursPicker;
                                                hoursPicker.setMinValue(0);
                                                // Hours run from 0 to 99, so the longest preset that
                                                // can be entered is 99:59:59.
                                                hoursPicker.setMaxValue(99);
                                                NumberPicker minutesPicker = b.minutesPicker;
                                                minutesPicker.setMinValue(0);
                                                minutesPicker.setMaxValue(59);
                                                // Displayed strings replace the raw numbers;
                                                // NumberPicker needs at least 60 of them to cover
                                                // the 0 to 59 range, or it throws.
                                                minutesPicker.setDisplayedValues(ResourceUtils.minuteValues);
                                                NumberPicker secondsPicker = b.secondsPicker;
                                                secondsPicker.setMinValue(0);
                                                secondsPicker.setMaxValue(59);
                                                secondsPicker.setDisplayedValues(ResourceUtils.secondValues);
                                                // Keep dialog
                                                this.dialog = dialog;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the view whose id was last
        // stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    /**
     * Reads binding and dialog, so createDialog must have run first; otherwise it throws an
     * uninitialized-property exception.
     */
    public void applyColorScheme(@NonNull ColorScheme colorScheme) {
        TimerPresetDialogBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Apply dialog theme
        Drawable background = ResourceUtils.getDrawable(context, R.drawable.custom_dialog_background);
        // If the drawable cannot be loaded, the window is given null instead.
        if (background != null) {
            background.setColorFilter(new PorterDuffColorFilter(
                    colorScheme.backgroundColor, PorterDuff.Mode.SRC_IN));
        }
        Dialog d = this.dialog;
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(background);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        // Icon and name field
        b.icon.setColorFilter(colorScheme.textColor,  PorterDuff.Mode.SRC_IN);
        EditText name = b.nameEdit;
        name.setTextColor(colorScheme.textColor);
        // The hint color is derived from the background with factor 0.15, rather than from the
        // text color.
        name.setHintTextColor(CompatUtils.adjustedTextColor(colorScheme.backgroundColor, .15f));
        ResourceUtils.setCursorColor(name, colorScheme.textColor);
        // The tint colors the field's underline background with the same text color.
        name.setBackgroundTintList(ColorStateList.valueOf(colorScheme.textColor));

        // Buttons
        b.cancelButton.setTextColor(colorScheme.textColor);
        b.addButton.setTextColor(colorScheme.textColor);

        // Pickers
        ResourceUtils.setPickerColor(b.hoursPicker, colorScheme.hoursColor);
        // Each time unit uses its own scheme color for both its picker and its label; the binding
        // has no seconds label, so the seconds color only goes to its picker.
        b.hoursLabel.setTextColor(colorScheme.hoursColor);
        ResourceUtils.setPickerColor(b.minutesPicker, colorScheme.minutesColor);
        b.minutesLabel.setTextColor(colorScheme.minutesColor);
        ResourceUtils.setPickerColor(b.secondsPicker, colorScheme.secondsColor);

        // Ringtone
        b.ringtonePicker.applyColorScheme(colorScheme);
    }
}
