/*
 * Handles the Apply clicks of several dialogs and one list row in a single listener, choosing the
 * action by kind and casting its three untyped references to what that action needs. Kind 0 writes
 * a preset dialog's name, duration and ringtone into an existing timer preset and saves the preset
 * store. Kind 1 flips a row's active switch and then passes the row's alarm to the adapter's
 * long-click handler. Kind 2 writes every alarm dialog field into an existing alarm, while any
 * other kind writes only its time and days. Both alarm paths save the repository, cancel and
 * reschedule an active alarm, then dismiss the dialog.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import alarmdialog.AlarmEditViewModel;
import alarmdialog.AlarmTimeDialog;
import app.ui.ItemListAdapter;
import app.ui.ItemViewHolder;
import alarm.AlarmData;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;
import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;

import databinding.AlarmDialogBinding;
import databinding.AlarmTimeBinding;
import databinding.TimerPresetDialogBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.timer.TimerPreset;
import services.AppServices;
import util.HandsFactory;

/**
 * The meaning of first, second and third depends on kind, and nothing checks this at construction:
 * a wrong pairing fails with a ClassCastException only when the view is clicked.
 */
public final class ApplyClickListener implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int kind;

    /**
     * Kind 0 takes a preset dialog binding, kind 1 a row view holder, kind 2 an alarm dialog
     * binding, and any other kind an alarm time binding.
     */
    public final Object first;

    /**
     * Kind 0 takes the TimerPreset being edited, kind 1 the list adapter, kind 2 the
     * AlarmEditViewModel, and any other kind the AlarmData being changed.
     */
    public final Object second;

    /**
     * Kind 0 takes the TimerPresetDialog, kinds 1 and 2 the AlarmData, and any other kind the
     * AlarmTimeDialog.
     */
    public final Object third;

    /**
     * Unlike the field order, kind comes last in the argument list.
     */
    public ApplyClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                TimerPresetDialogBinding presetDialogBinding = (TimerPresetDialogBinding) first;
                CharSequence text = presetDialogBinding.name.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                int length = text.length();
                TimerPresetDialog timerPresetDialog = (TimerPresetDialog) third;
                TimerPreset timerPreset = (TimerPreset) second;
                // Only a completely empty field falls back to the localized default timer name. A
                // name made only of spaces has a length above zero and is stored as typed, whereas
                // the alarm label below is tested with isBlank.
                if (length == 0) {
                    String string = timerPresetDialog.context.getString(R.string.timer_default_name);
                    timerPreset.getClass();
                    Intrinsics.checkNotNullParameter(string, "<set-?>");
                    timerPreset.name = string;
                } else {
                    String enteredName = presetDialogBinding.name.getText().toString();
                    timerPreset.getClass();
                    Intrinsics.checkNotNullParameter(enteredName, "<set-?>");
                    timerPreset.name = enteredName;
                }
                int hours = presetDialogBinding.hours.getValue();
                int minutes = presetDialogBinding.minutes.getValue();
                // The duration is in milliseconds, and each factor is a long so the products
                // cannot overflow int. For example, 1 h 2 min 3 s gives 3 600 000 + 120 000 + 3
                // 000 = 3 723 000.
                timerPreset.duration = (presetDialogBinding.seconds.getValue() * 1000L) + ((minutes * 60000L) + (hours * 3600000L));
                timerPreset.ringtone = presetDialogBinding.ringtone.getRingtone();
                // The preset is changed in place and nothing is added to the list, so saving the
                // whole store is what persists the edit.
                AppServices.timerPresets().save();
                Dialog dialog = timerPresetDialog.dialog;
                // Throws if the dialog property was never assigned; by this point the edit has
                // already been saved.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                HandsFactory.logEvent(AppServices.analytics(), "Timer_Preset_Edit", "Apply");
                return;
            // The switch is clicked before the long-click callback receives the same alarm, so
            // that callback runs after whatever the switch click triggers.
            case 1:
                ((ItemViewHolder) first).activeSwitch.performClick();
                ((ItemListAdapter) second).longClickBinder.invoke((AlarmData) third);
                return;
            case 2:
                AlarmDialogBinding alarmDialogBinding = (AlarmDialogBinding) first;
                // Same rule as adding: edits apply only when at least one day is set. Otherwise
                // nothing changes and the dialog stays open.
                if (!alarmDialogBinding.daysPicker.getDaysOfWeekAlarmData().isEmpty()) {
                    HandsFactory.logEvent(AppServices.analytics(), "Alarm_Edit", "Apply");
                    String label = alarmDialogBinding.label.getText().toString();
                    // isBlank also treats whitespace-only text as empty, so a label of only spaces
                    // becomes the localized default alarm label.
                    boolean blank = StringsKt.isBlank(label);
                    AlarmEditViewModel alarmEditViewModel = (AlarmEditViewModel) second;
                    Context context = alarmEditViewModel.context;
                    if (blank) {
                        label = context.getString(R.string.alarm);
                    }
                    // Hour and minute are copied straight from the pickers, so their ranges are
                    // whatever the pickers allow.
                    int hour = alarmDialogBinding.hours.getValue();
                    AlarmData alarmData = (AlarmData) third;
                    alarmData.hour = hour;
                    alarmData.minute = alarmDialogBinding.minutes.getValue();
                    DaysOfWeekPickerView daysPicker = alarmDialogBinding.daysPicker;
                    alarmData.days = daysPicker.getDaysOfWeekAlarmData();
                    alarmData.ringtone = alarmDialogBinding.ringtone.getRingtone();
                    alarmData.vibrate = alarmDialogBinding.vibrate.isChecked();
                    alarmData.repeat = alarmDialogBinding.repeat.isChecked();
                    Intrinsics.checkNotNullParameter(label, "<set-?>");
                    alarmData.label = label;
                    // The repository is saved before the alarm is rescheduled and before the
                    // dialog closes, so the stored data already holds the edit when scheduling
                    // runs.
                    AppServices.alarms().save();
                    // Logs one analytics event per selected day, using a fresh read of the picker.
                    for (String day : (ArrayList<String>) daysPicker.getDaysOfWeekAlarmData().days()) {
                        AppServices.analytics().logEvent("Alarm_Edit", "Save_Alarm_Day", day);
                    }
                    // Only an active alarm is rescheduled, and the pending alarm under its id is
                    // cancelled first. An inactive alarm is saved but nothing is scheduled for it.
                    if (alarmData.active) {
                        AlarmScheduler alarmScheduler = new AlarmScheduler(context);
                        alarmScheduler.cancelAlarm(alarmData.alarmId);
                        alarmScheduler.scheduleNextOccurrence(alarmData, true);
                    }
                    Dialog dialog2 = alarmEditViewModel.dialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                // This event is logged on every click, before the day check, whereas kind 2 logs
                // only after that check passes.
                HandsFactory.logEvent(AppServices.analytics(), "Alarm_Edit_Time", "Apply");
                AlarmTimeBinding alarmTimeBinding = (AlarmTimeBinding) first;
                // With no day selected the click does nothing and the dialog stays open.
                if (!alarmTimeBinding.daysPicker.getDaysOfWeekAlarmData().isEmpty()) {
                    int newHour = alarmTimeBinding.hours.getValue();
                    // Only hour, minute and days change here; the ringtone, label, vibrate and
                    // repeat flags keep their stored values.
                    AlarmData alarmData2 = (AlarmData) second;
                    alarmData2.hour = newHour;
                    alarmData2.minute = alarmTimeBinding.minutes.getValue();
                    DaysOfWeekPickerView timeDaysPicker = alarmTimeBinding.daysPicker;
                    alarmData2.days = timeDaysPicker.getDaysOfWeekAlarmData();
                    AppServices.alarms().save();
                    for (String day : (ArrayList<String>) timeDaysPicker.getDaysOfWeekAlarmData().days()) {
                        AppServices.analytics().logEvent("Alarm_Edit_Time", "Save_Alarm_Day", day);
                    }
                    boolean active = alarmData2.active;
                    AlarmTimeDialog alarmTimeDialog = (AlarmTimeDialog) third;
                    // Same cancel-then-schedule order as kind 2, and again only for an active
                    // alarm.
                    if (active) {
                        AlarmScheduler alarmScheduler2 = new AlarmScheduler(alarmTimeDialog.context);
                        alarmScheduler2.cancelAlarm(alarmData2.alarmId);
                        alarmScheduler2.scheduleNextOccurrence(alarmData2, true);
                    }
                    Dialog dialog3 = alarmTimeDialog.dialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                }
                return;
        }
    }
}
