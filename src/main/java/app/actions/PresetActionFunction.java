/*
 * Opens an "add" dialog from a no-argument function bound to a receiver, with kind choosing the
 * flow. Kind 0 uses a TimerPresetsActivity and its timer preset dialog, and kind 1 uses an
 * AlarmFragment and its alarm editor. Both flows log an event, build the dialog once, reapply the
 * current color scheme, reset their inputs to defaults, attach new Add and Cancel listeners, and
 * show the dialog. The superclass keeps the bound receiver and the reference metadata, and invoke
 * returns Unit in every case.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.app.Dialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;
import com.nordevo.stopwatch.timer.TimerPresetsActivity;

import alarm.ui.AlarmFragment;
import alarmdialog.AlarmEditViewModel;
import alarmdialog.DismissClickListener;
import databinding.AlarmDialogBinding;
import databinding.TimerPresetDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import theme.ColorScheme;
import days.DaysOfWeekAlarmData;
import kotlin.jvm.internal.Intrinsics;
import ringtone.RingtoneChoice;
import services.AppServices;
import util.HandsFactory;

public final class PresetActionFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Chooses the branch in invoke; the other constructor arguments go unchanged to
     * FunctionReferenceImpl.
     */
    public final int kind;

    public PresetActionFunction(int arity, Object receiver, Class owner,
                         String name, String signature, int flags, int kind)
    {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    @NonNull public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The receiver bound at construction; each branch casts it to the type its flow needs.
        final Object receiver = getBoundReceiver();
        switch (kind) {
            case 0: {
                TimerPresetsActivity activity = (TimerPresetsActivity) receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Timer_preset", "Add");

                // Taken from the activity's lazy holder, so the same TimerPresetDialog and its
                // views are reused for every add.
                TimerPresetDialog dialog = (TimerPresetDialog) activity.onPresetClickHolder.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;

                // Init the dialog
                if (dialog.dialog == null) {
                    // createDialog must run before applyColorScheme, which throws if binding or
                    // dialog is still unset.
                    dialog.createDialog();
                }
                // Applied on every open, so a theme change since the last add is picked up.
                dialog.applyColorScheme(colorScheme);

                TimerPresetDialogBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText etPresetName = binding.nameEdit;
                etPresetName.clearFocus();
                // The reused dialog still holds the previous entry, so the name, time pickers and
                // ringtone are reset on each open.
                etPresetName.setText(null);
                binding.hoursPicker.setValue(0);
                binding.minutesPicker.setValue(0);
                binding.secondsPicker.setValue(0);
                binding.ringtonePicker.setRingtone(null);

                // Set action OK
                binding.addButton.setText(R.string.action_add);
                // New listeners replace whatever the reused buttons held before, tying this
                // opening to the add action; SaveClickListener receives the binding to read the
                // entered values.
                binding.addButton.setOnClickListener(new SaveClickListener(binding, 0, dialog));
                // Set action Cancel
                binding.cancelButton.setOnClickListener(new PresetCancelListener(dialog, 0));

                Dialog d = dialog.dialog;
                if (d != null) {
                    d.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                return unit;
            }
            case 1: {
                AlarmFragment fragment = (AlarmFragment) receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Add");

                // Same reuse pattern as kind 0, using the fragment's lazily created alarm editor.
                AlarmEditViewModel alarmDialog = (AlarmEditViewModel) fragment.alarmEditorLazy.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;

                // Init the dialog
                if (alarmDialog.dialog == null) {
                    // Builds the editor's dialog and binding once; later adds reuse them.
                    alarmDialog.createDialog();
                }
                System.currentTimeMillis();
                alarmDialog.applyColorScheme(colorScheme);

                AlarmDialogBinding binding = alarmDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText etAlarmName = binding.nameEdit;
                etAlarmName.clearFocus();
                etAlarmName.setText(null);
                // A new alarm starts at hour 7, minute 0, with a new DaysOfWeekAlarmData for its
                // days.
                binding.hoursPicker.setValue(7);
                binding.minutesPicker.setValue(0);
                binding.daysOfWeekView.setDaysOfWeekAlarmData(new DaysOfWeekAlarmData());

                // Preselect the device's default ringtone, if there is one
                RingtonePickerView ringtonePicker = binding.ringtonePicker;
                // The application context is used for the RingtoneManager lookups below.
                Context context = ringtonePicker.getContext();
                Context applicationContext = context.getApplicationContext();
                Uri uri = null;
                try {
                    // Any exception from the lookup is swallowed and leaves uri null, so the
                    // picker simply starts with no ringtone.
                    uri = RingtoneManager.getActualDefaultRingtoneUri(applicationContext, RingtoneManager.TYPE_RINGTONE);
                } catch (Throwable e) {}
                RingtoneChoice choice;
                Ringtone ringtone;
                // A choice is built only when the URI resolves to a Ringtone; otherwise the picker
                // gets null.
                if (uri != null && (ringtone = RingtoneManager.getRingtone(applicationContext, uri)) != null) {
                    String title = ringtone.getTitle(applicationContext);
                    choice = new RingtoneChoice();
                    choice.title = title;
                    choice.uri = uri;
                } else {
                    choice = null;
                }
                ringtonePicker.setRingtone(choice);
                // New alarms default to sound on and vibration off.
                binding.soundCheck.setChecked(true);
                binding.vibrationCheck.setChecked(false);

                // Set action Cancel
                binding.cancelButton.setOnClickListener(new DismissClickListener(alarmDialog, 1));
                // Set action OK
                TextView btnAdd = binding.addButton;
                btnAdd.setText(R.string.action_add);
                // SaveClickListener gets the binding, a mode number and the editor; this flow
                // passes 3, while the timer preset flow passes 0.
                btnAdd.setOnClickListener(new SaveClickListener(binding, 3, alarmDialog));

                Dialog d = alarmDialog.dialog;
                if (d != null) {
                    d.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                System.currentTimeMillis();
                return unit;
            }
            // Any other kind returns Unit without doing anything.
            default:
                return unit;
        }
    }
}
