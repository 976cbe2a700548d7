/*
 * A plain holder for the dialog's views, filled once by the constructor. Twelve views arrive, and
 * each is stored in one or more final fields so that callers can use whichever name they know. The
 * aliases hold the very same object, so a change made through one name shows through all of them.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;
import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

/**
 * The views of layout dialog_alarm (the add and edit alarm dialog), looked up by
 * alarmdialog.AlarmEditViewModel. Each view is also held under the other names its callers use.
 */
public class AlarmDialogBinding {
    public final ConstraintLayout root;
    public final EditText labelText, labelEdit, nameEdit, label;
    public final TextView saveButton, okButton, addButton;
    public final TextView cancelButton;
    public final TextView timeSeparator, titleText;
    public final DaysOfWeekPickerView daysPicker, daysOfWeekView;
    public final NumberPicker hoursPicker, hourPicker, hours;
    public final ImageView iconView;
    public final NumberPicker minutesPicker, minutePicker, minutes;
    public final Switch repeat, snoozeSwitch, enabledSwitch, soundCheck;
    public final RingtonePickerView ringtonePicker, ringtoneView, ringtone;
    public final Switch vibrate, vibrateSwitch, vibrationSwitch, vibrationCheck;

    /**
     * Arguments of the same type, such as hours and minutes or repeat and vibrate, would compile
     * if swapped but would bind the wrong views.
     */
    public AlarmDialogBinding(ConstraintLayout root, EditText label, TextView okButton, TextView cancelButton, TextView timeSeparator, DaysOfWeekPickerView daysPicker, NumberPicker hours, ImageView iconView, NumberPicker minutes, Switch repeat, RingtonePickerView ringtone, Switch vibrate) {
        this.root = root;
        // All four label names refer to one EditText, so nameEdit and label give the same text.
        this.labelText = this.labelEdit = this.nameEdit = this.label = label;
        this.saveButton = this.okButton = this.addButton = okButton;
        this.cancelButton = cancelButton;
        // titleText is the time separator view, so text set through it changes the separator.
        this.timeSeparator = this.titleText = timeSeparator;
        this.daysPicker = this.daysOfWeekView = daysPicker;
        this.hoursPicker = this.hourPicker = this.hours = hours;
        this.iconView = iconView;
        this.minutesPicker = this.minutePicker = this.minutes = minutes;
        // repeat, snoozeSwitch, enabledSwitch and soundCheck are one Switch: checking any one
        // checks all, so they cannot hold separate settings.
        this.repeat = this.snoozeSwitch = this.enabledSwitch = this.soundCheck = repeat;
        this.ringtonePicker = this.ringtoneView = this.ringtone = ringtone;
        // Likewise, four names refer to the single vibrate Switch.
        this.vibrate = this.vibrateSwitch = this.vibrationSwitch = this.vibrationCheck = vibrate;
    }
}
