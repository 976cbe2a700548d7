/*
 * A subclass with no fields or methods of its own; every view and alias comes from the parent
 * constructor.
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

/** AlarmDialogBinding under the name AlarmEditViewModel and the edit handler use. */
public final class AlarmEditBinding extends AlarmDialogBinding {
    public AlarmEditBinding(ConstraintLayout root, EditText label, TextView okButton, TextView cancelButton, TextView timeSeparator, DaysOfWeekPickerView daysPicker, NumberPicker hours, ImageView iconView, NumberPicker minutes, Switch repeat, RingtonePickerView ringtone, Switch vibrate) {
        // The arguments pass straight through in the same order, so the parent's alias rules apply
        // unchanged.
        super(root, label, okButton, cancelButton, timeSeparator, daysPicker, hours, iconView, minutes, repeat, ringtone, vibrate);
    }
}
