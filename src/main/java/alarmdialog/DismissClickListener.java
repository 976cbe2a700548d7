/*
 * Click handler for the alarm dialog's dismiss control, shared by the edit and add flows.
 * caseIndex 0 logs an Alarm_Edit event and any other value logs an Alarm_Add event, each with
 * action Dismiss. The view model's dialog is then dismissed.
 */
package alarmdialog;

import services.AppServices;

import android.app.Dialog;
import android.view.View;

import util.HandsFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AlarmEditViewModel viewModel;

    public DismissClickListener(AlarmEditViewModel alarmEditViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = alarmEditViewModel;
    }

    @Override
    public final void onClick(View view) {
        AlarmEditViewModel alarmEditViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                // The event is logged before the dialog is checked. It is therefore recorded even
                // when a missing dialog then throws UninitializedPropertyAccessException.
                HandsFactory.logEvent(AppServices.getAnalytics(), "Alarm_Edit", "Dismiss");
                Dialog dialog = alarmEditViewModel.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            default:
                HandsFactory.logEvent(AppServices.getAnalytics(), "Alarm_Add", "Dismiss");
                Dialog dialog2 = alarmEditViewModel.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
        }
    }
}
