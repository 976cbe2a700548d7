/*
 * Holds the alarm time dialog's views as final fields, so the edit-time handler reaches each one
 * without another lookup. The constructor finds and inflates nothing: it only stores what it is
 * given, so the caller must pass views already taken from the inflated layout.
 */
package databinding;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;

/**
 * The views of layout dialog_alarm_time (an alarm's time and days), looked up by the edit-time
 * handler. The pickers are also held as hours and minutes.
 */
public final class AlarmTimeBinding {
    public final ConstraintLayout root;
    public final TextView okButton;
    public final TextView cancelButton;
    public final TextView titleText;
    public final DaysOfWeekPickerView daysPicker;
    public final NumberPicker hourPicker, hours;
    public final NumberPicker minutePicker, minutes;

    public AlarmTimeBinding(ConstraintLayout root, TextView okButton, TextView cancelButton, TextView titleText, DaysOfWeekPickerView daysPicker, NumberPicker hourPicker, NumberPicker minutePicker) {
        this.root = root;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.daysPicker = daysPicker;
        // The chained assignment makes hours the very same NumberPicker as hourPicker, so a value
        // set through one name reads back through the other. The same holds for minutes and
        // minutePicker on the next line.
        this.hourPicker = this.hours = hourPicker;
        this.minutePicker = this.minutes = minutePicker;
    }
}
