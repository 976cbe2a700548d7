/*
 * Holds the preset dialog's views: the name field, the icon, the hour, minute and second pickers
 * with their labels, the ringtone picker, and the add and cancel buttons. Each view comes in once
 * and is assigned to all its aliases by chained assignment. So all aliases of a picker are one
 * NumberPicker, and a value set through hours reads back through hoursPicker.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

/**
 * The views of layout dialog_timer_preset. The dialog's callers name the same views differently,
 * so each view is held under every name they read.
 */
public final class TimerPresetDialogBinding {
    public final LinearLayout root;
    public final TextView addButton;
    public final TextView okButton;
    public final TextView cancelButton;
    public final TextView hoursLabel;
    public final TextView minutesLabel;
    public final NumberPicker hoursPicker;
    public final NumberPicker hourPicker;
    public final NumberPicker hours;
    public final ImageView icon;
    public final NumberPicker minutesPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker minutes;
    public final EditText nameEdit;
    public final EditText name;
    public final RingtonePickerView ringtonePicker;
    public final RingtonePickerView ringtoneView;
    public final RingtonePickerView ringtone;
    public final NumberPicker secondsPicker;
    public final NumberPicker secondPicker;
    public final NumberPicker seconds;

    /**
     * Parameter names differ from the field names: btnAdd fills both addButton and okButton,
     * pickerIcon fills icon, and presetName fills nameEdit and name. There is no seconds label
     * argument, so only hours and minutes have label fields.
     */
    public TimerPresetDialogBinding(LinearLayout root, TextView btnAdd, TextView btnCancel, TextView labelHours, TextView labelMinutes, NumberPicker pickerHours, ImageView pickerIcon, NumberPicker pickerMinutes, EditText presetName, RingtonePickerView ringtonePicker, NumberPicker pickerSeconds) {
        this.root = root;
        this.addButton = this.okButton = btnAdd;
        this.cancelButton = btnCancel;
        this.hoursLabel = labelHours;
        this.minutesLabel = labelMinutes;
        this.hoursPicker = this.hourPicker = this.hours = pickerHours;
        this.icon = pickerIcon;
        this.minutesPicker = this.minutePicker = this.minutes = pickerMinutes;
        this.nameEdit = this.name = presetName;
        this.ringtonePicker = this.ringtoneView = this.ringtone = ringtonePicker;
        this.secondsPicker = this.secondPicker = this.seconds = pickerSeconds;
    }
}
