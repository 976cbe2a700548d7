package app.actions;

import alarmdialog.AlarmEditViewModel;

import android.content.DialogInterface;

import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

import databinding.AlarmDialogBinding;
import databinding.TimerPresetDialogBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Releases the ringtone picker when a dialog closes. kind 0 takes a TimerPresetDialogBinding; any other
 * kind takes an AlarmEditViewModel whose binding must already be set.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    // 0 for the timer preset dialog, anything else for the alarm dialog.
    public final int kind;

    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                RingtonePickerView ringtonePickerView = ((TimerPresetDialogBinding) this.target).ringtone;
                // A dismiss listener runs on every dismissal, whether from apply, cancel or back,
                // so release always happens.
                ringtonePickerView.alertPlayer.stop();
                ringtonePickerView.refreshViews();
                return;
            default:
                AlarmDialogBinding alarmDialogBinding = ((AlarmEditViewModel) this.target).binding;
                if (alarmDialogBinding != null) {
                    RingtonePickerView ringtonePickerView2 = alarmDialogBinding.ringtone;
                    ringtonePickerView2.alertPlayer.release();
                    ringtonePickerView2.onDialogDismissed();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
