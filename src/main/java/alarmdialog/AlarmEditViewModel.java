/*
 * Builds and themes the add/edit alarm dialog, and createDialog must run first. It inflates the
 * layout, binds each required child view into an AlarmEditBinding and sets up the hour and minute
 * pickers. Only then does it store the dialog, so a failed lookup leaves both fields untouched.
 * applyColorScheme afterwards uses the binding and dialog to recolor the window, label field,
 * pickers, day selector, ringtone picker, switches and buttons. Called before createDialog, it
 * throws UninitializedPropertyAccessException. DismissClickListener reads the dialog field to
 * close it.
 */
package alarmdialog;

import app.actions.DismissListener;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;
import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

import compat.CompatUtils;

import databinding.AlarmEditBinding;

import util.HandsFactory;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorScheme;

import util.ResourceUtils;

public final class AlarmEditViewModel {
    public final Context context;
    /**
     * Null until createDialog completes; it is set last, after all other setup.
     */
    public Dialog dialog;
    /**
     * Assigned in createDialog once every required view has been found.
     */
    public AlarmEditBinding binding;

    public AlarmEditViewModel(Context context2) {
        this.context = context2;
    }

    public final void applyColorScheme(ColorScheme colorScheme) {
        AlarmEditBinding binding2 = this.binding;
        // The binding is checked first, so when neither field is set the error names binding.
        if (binding2 != null) {

            int i = R.drawable.custom_dialog_background;
            // The background drawable is fetched on each call rather than kept in a field.
            Drawable drawable = ResourceUtils.getDrawable(this.context, i);
            if (drawable != null) {

                // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the
                // background colour. A missing drawable is passed on as null.
                drawable.setColorFilter(new PorterDuffColorFilter(colorScheme.backgroundColor, PorterDuff.Mode.SRC_IN));
            }
            Dialog dialog = this.dialog;
            if (dialog != null) {

                // getWindow may return null, in which case only the views are recolored.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(drawable);
                }
                binding2.iconView.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);

                int i2 = colorScheme.textColor;
                binding2.labelText.setTextColor(i2);
                // The hint colour derives from the background colour, via
                // CompatUtils.adjustedTextColor with factor 0.15f, rather than from the text
                // colour.
                binding2.labelText.setHintTextColor(CompatUtils.adjustedTextColor(colorScheme.backgroundColor, 0.15f));

                // The cursor and the underline tint both follow the text colour, matching the
                // typed label.
                ResourceUtils.setCursorColor(binding2.labelText, colorScheme.textColor);

                binding2.labelText.setBackgroundTintList(ColorStateList.valueOf(colorScheme.textColor));
                // Hours and the separator use the primary colour and minutes the secondary one, so
                // the two halves of the time can differ.
                ResourceUtils.setPickerColor(binding2.hoursPicker, colorScheme.primaryColor);
                binding2.timeSeparator.setTextColor(colorScheme.primaryColor);
                ResourceUtils.setPickerColor(binding2.minutesPicker, colorScheme.secondaryColor);
                int textAndNumbersColor = colorScheme.textColor;
                int selectedDayTextColor = colorScheme.backgroundColor;
                DaysOfWeekPickerView daysOfWeekPickerView = binding2.daysPicker;
                // The day picker's paints are set directly. Unselected days use the text colour
                // for label and border. Selected days get a text-coloured fill with a
                // background-coloured label, inverting the pair.
                daysOfWeekPickerView.textPaint.setColor(textAndNumbersColor);
                daysOfWeekPickerView.selectedTextPaint.setColor(selectedDayTextColor);
                daysOfWeekPickerView.borderPaint.setColor(textAndNumbersColor);
                daysOfWeekPickerView.selectedFillPaint.setColor(textAndNumbersColor);
                // The ringtone picker and both switches apply the scheme through their own
                // helpers.
                binding2.ringtonePicker.applyColorScheme(colorScheme);
                CompatUtils.applyColorsToSwitch(colorScheme, binding2.vibrationSwitch);
                CompatUtils.applyColorsToSwitch(colorScheme, binding2.enabledSwitch);
                binding2.saveButton.setTextColor(colorScheme.textColor);
                binding2.cancelButton.setTextColor(colorScheme.textColor);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void createDialog() {
        Context context2 = this.context;
        // requestWindowFeature must come before setContentView; feature 1 is
        // Window.FEATURE_NO_TITLE. A touch outside the window does not close the dialog.
        Dialog dialog2 = new Dialog(context2);
        dialog2.requestWindowFeature(1);
        dialog2.setCanceledOnTouchOutside(false);
        // Inflated without a parent, so no container layout params are applied; the root becomes
        // the dialog's content below.
        View inflate = dialog2.getLayoutInflater().inflate(R.layout.dialog_alarm, null, false);
        // Holds the id of the view being looked up, for the error message below
        int i = R.id.alarm_label;
        // Views are looked up in a fixed order, and the first null one ends the search. If
        // alarm_label exists but btnAdd is missing, i holds R.id.btnAdd and the message names that
        // resource.
        EditText editText = (EditText) HandsFactory.findChildViewById(inflate, R.id.alarm_label);
        if (editText != null) {
            i = R.id.btnAdd;
            TextView textView = (TextView) HandsFactory.findChildViewById(inflate, R.id.btnAdd);
            if (textView != null) {
                i = R.id.btnCancel;
                TextView textView2 = (TextView) HandsFactory.findChildViewById(inflate, R.id.btnCancel);
                if (textView2 != null) {
                    i = R.id.time_separator;
                    TextView textView3 = (TextView) HandsFactory.findChildViewById(inflate, R.id.time_separator);
                    if (textView3 != null) {
                        i = R.id.days_picker;
                        DaysOfWeekPickerView daysOfWeekPickerView = (DaysOfWeekPickerView) HandsFactory.findChildViewById(inflate, R.id.days_picker);
                        if (daysOfWeekPickerView != null) {
                            i = R.id.dialog_guideline;
                            // The guideline and picker row are only checked for presence; they are
                            // not kept in the binding.
                            if ((Guideline) HandsFactory.findChildViewById(inflate, R.id.dialog_guideline) != null) {
                                i = R.id.pickerHours;
                                NumberPicker numberPicker = (NumberPicker) HandsFactory.findChildViewById(inflate, R.id.pickerHours);
                                if (numberPicker != null) {
                                    i = R.id.pickerIcon;
                                    ImageView imageView = (ImageView) HandsFactory.findChildViewById(inflate, R.id.pickerIcon);
                                    if (imageView != null) {
                                        i = R.id.picker_row;
                                        if ((LinearLayout) HandsFactory.findChildViewById(inflate, R.id.picker_row) != null) {
                                            i = R.id.pickerMinutes;
                                            NumberPicker numberPicker2 = (NumberPicker) HandsFactory.findChildViewById(inflate, R.id.pickerMinutes);
                                            if (numberPicker2 != null) {
                                                i = R.id.repeat_switch;
                                                Switch switchR = (Switch) HandsFactory.findChildViewById(inflate, R.id.repeat_switch);
                                                if (switchR != null) {
                                                    i = R.id.ringtonePicker;
                                                    RingtonePickerView ringtonePickerView = (RingtonePickerView) HandsFactory.findChildViewById(inflate, R.id.ringtonePicker);
                                                    if (ringtonePickerView != null) {
                                                        i = R.id.vibrate_switch;
                                                        Switch switchR2 = (Switch) HandsFactory.findChildViewById(inflate, R.id.vibrate_switch);
                                                        if (switchR2 != null) {
                                                            // The root view is cast to ConstraintLayout, and the
                                                            // binding keeps it along with the child references
                                                            // in constructor order.
                                                            ConstraintLayout layout = (ConstraintLayout) inflate;
                                                            this.binding = new AlarmEditBinding(layout, editText, textView, textView2, textView3, daysOfWeekPickerView, numberPicker, imageView, numberPicker2, switchR, ringtonePickerView, switchR2);
                                                            dialog2.setContentView(layout);
                                                            dialog2.setOnDismissListener(new DismissListener(1, this));

                                                            AlarmEditBinding binding2 = this.binding;
                                                            if (binding2 != null) {

                                                                NumberPicker numberPicker3 = binding2.hoursPicker;
                                                                // Min and max are set before setDisplayedValues,
                                                                // because NumberPicker requires the labels to cover
                                                                // max minus min plus one values: 24 here.
                                                                numberPicker3.setMinValue(0);
                                                                numberPicker3.setMaxValue(23);
                                                                numberPicker3.setDisplayedValues(ResourceUtils.hourLabels);

                                                                AlarmEditBinding binding3 = this.binding;
                                                                if (binding3 != null) {

                                                                    NumberPicker numberPicker4 = binding3.minutesPicker;
                                                                    // Minutes span 0 to 59, so minuteLabels must hold at
                                                                    // least 60 entries.
                                                                    numberPicker4.setMinValue(0);
                                                                    numberPicker4.setMaxValue(59);
                                                                    numberPicker4.setDisplayedValues(ResourceUtils.minuteLabels);
                                                                    // The dialog is stored only after every step above
                                                                    // has succeeded.
                                                                    this.dialog = dialog2;
                                                                    return;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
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
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id held in i
        // into its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
