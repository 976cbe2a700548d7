/*
 * Handles several save and selection clicks in one listener, picking the action by kind and
 * casting its two untyped references to match. Kind 0 builds a new timer preset from the preset
 * dialog and appends it to the preset store. Kind 3 builds a new alarm from the alarm dialog,
 * appends and saves it, closes the dialog and schedules it. Kinds 1, 2 and any kind above 3 just
 * pass the second reference to a callback held by the first.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import alarmdialog.AlarmEditViewModel;
import app.ui.ItemListAdapter;
import alarm.AlarmData;
import alarm.AlarmRepository;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;
import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;

import ringtone.RingtoneChoice;
import databinding.AlarmDialogBinding;
import databinding.TimerPresetDialogBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timer.ui.ClockListAdapter;
import app.timer.TimerPreset;
import app.timer.TimerPresetStore;
import app.stopwatch.list.ItemAdapter;
import services.AppServices;
import util.HandsFactory;

public final class SaveClickListener implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int kind;

    /**
     * Kinds 0 and 3 take a dialog binding; every other kind takes the adapter that owns the
     * callback.
     */
    public final Object first;

    /**
     * Kind 0 takes the TimerPresetDialog and kind 3 the AlarmEditViewModel; every other kind takes
     * the item handed to the callback.
     */
    public final Object second;

    /**
     * Here kind sits between the two references.
     */
    public SaveClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                TimerPresetDialogBinding presetDialogBinding = (TimerPresetDialogBinding) first;
                CharSequence text = presetDialogBinding.name.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                int length = text.length();
                TimerPresetDialog timerPresetDialog = (TimerPresetDialog) second;
                // As when editing, only an empty field falls back to the localized default timer
                // name.
                String string = length == 0 ? timerPresetDialog.context.getString(R.string.timer_default_name) : presetDialogBinding.name.getText().toString();
                Intrinsics.checkNotNull(string);
                int hours = presetDialogBinding.hours.getValue();
                int minutes = presetDialogBinding.minutes.getValue();
                // For example, 0 h 5 min 30 s gives 300 000 + 30 000 = 330 000 ms; the long
                // factors keep large hour values from overflowing int.
                long duration = (presetDialogBinding.seconds.getValue() * 1000L) + ((minutes * 60000L) + (hours * 3600000L));
                RingtoneChoice ringtone = presetDialogBinding.ringtone.getRingtone();
                TimerPreset timerPreset = new TimerPreset(string, duration, ringtone);
                TimerPresetStore timerPresets = AppServices.timerPresets();
                // The new preset is appended and saved at once, and the store's current preset is
                // left unchanged.
                timerPresets.presets.add(timerPreset);
                timerPresets.save();
                Dialog dialog = timerPresetDialog.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                HandsFactory.logEvent(AppServices.analytics(), "Timer_Preset_Add", "Apply");
                return;
            case 1:
                ((ClockListAdapter) first).leading.invoke((TimerPreset) second);
                return;
            case 2:
                ((ItemListAdapter) first).switchBinder.invoke((AlarmData) second);
                return;
            case 3:
                AlarmDialogBinding alarmDialogBinding = (AlarmDialogBinding) first;
                // The alarm is saved only when at least one day is set. Otherwise the click does
                // nothing and the dialog stays open.
                if (!alarmDialogBinding.daysPicker.getDaysOfWeekAlarmData().isEmpty()) {
                    HandsFactory.logEvent(AppServices.analytics(), "Alarm_Add", "Apply");
                    String name = alarmDialogBinding.label.getText().toString();
                    boolean blank = StringsKt.isBlank(name);
                    AlarmEditViewModel alarmEditViewModel = (AlarmEditViewModel) second;
                    Context context = alarmEditViewModel.context;
                    String label = blank ? context.getString(R.string.alarm) : name;
                    // A new id is one above the highest existing id, found by scanning all alarms.
                    // With no alarms maxId stays 0, so the first id is 1; with ids 1, 4 and 2 the
                    // new id is 5. Ids below the maximum are never reused.
                    int maxId = 0;
                    Iterator it = AppServices.alarms().alarms.iterator();
                    while (it.hasNext()) {
                        int id = ((AlarmData) it.next()).alarmId;
                        if (maxId < id) {
                            maxId = id;
                        }
                    }
                    DaysOfWeekPickerView daysPicker = alarmDialogBinding.daysPicker;
                    // Hour, minute, days, ringtone, vibrate, repeat and label come from the
                    // dialog; the other arguments are fixed values.
                    AlarmData alarmData = new AlarmData(maxId + 1, alarmDialogBinding.hours.getValue(), alarmDialogBinding.minutes.getValue(), daysPicker.getDaysOfWeekAlarmData(), alarmDialogBinding.ringtone.getRingtone(), alarmDialogBinding.vibrate.isChecked(), alarmDialogBinding.repeat.isChecked(), true, label, -932849);
                    AlarmRepository alarms = AppServices.alarms();
                    alarms.alarms.add(alarmData);
                    alarms.save();
                    for (String day : (ArrayList<String>) daysPicker.getDaysOfWeekAlarmData().days()) {
                        AppServices.analytics().logEvent("Alarm_Add", "Save_Alarm_Day", day);
                    }
                    Dialog dialog2 = alarmEditViewModel.dialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    // The dialog closes before scheduling. Scheduling needs no prior cancel,
                    // because the id is one above every existing id.
                    dialog2.dismiss();
                    new AlarmScheduler(context).scheduleNextOccurrence(alarmData, true);
                    return;
                }
                return;
            // Any kind above 3 hands the chosen ringtone to the item adapter's callback.
            default:
                ((ItemAdapter) first).callback.invoke((RingtoneChoice) second);
                return;
        }
    }
}
