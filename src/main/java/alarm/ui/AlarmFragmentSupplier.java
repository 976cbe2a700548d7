/*
 * One Function0 class serves several jobs for AlarmFragment, chosen by mode. Modes 0 to 3 build an
 * AlarmScheduler, AlarmEditViewModel, AlarmTimeDialog or AlarmActionMenu from the fragment's
 * context, and any other mode reloads the fragment's alarm list and returns Unit. AlarmFragment
 * uses modes 0 to 3 for its lazies and mode 4 as the repository change callback.
 */
package alarm.ui;

import app.actions.TimerAlarmActionHandler;

import services.AppServices;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.service.LapList;

import kotlin.jvm.internal.Intrinsics;

import alarmdialog.AlarmEditViewModel;

import alarmdialog.AlarmActionMenu;

import alarmdialog.AlarmTimeDialog;

import java.util.ArrayList;

public final class AlarmFragmentSupplier implements Function0 {
    public final int mode;
    public final AlarmFragment alarmFragment;

    public AlarmFragmentSupplier(AlarmFragment alarmFragment, int i) {
        this.mode = i;
        this.alarmFragment = alarmFragment;
    }

    /** The alarm store's change callback (mode 4): invoke() under the name the store calls. */
    public final void onAlarmListSaved() {
        invoke();
    }

    @Override
    public final Object invoke() {
        AlarmFragment alarmFragment = this.alarmFragment;
        switch (this.mode) {
            case 0:
                // requireContext throws if the fragment is not attached, so modes 0 to 3 must run
                // only after attach; the lazies call each of them once, on first use.
                return new AlarmScheduler(alarmFragment.requireContext());
            case 1:
                return new AlarmEditViewModel(alarmFragment.requireContext());
            case 2:
                return new AlarmTimeDialog(alarmFragment.requireContext());
            case 3:
                // The menu's three handlers refer to the fragment's onEditClick, onCopyClick and
                // onRemoveClick.
                return new AlarmActionMenu(alarmFragment.requireContext(), new TimerAlarmActionHandler(1, alarmFragment, AlarmFragment.class, "onEditClick", "onEditClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 5), new TimerAlarmActionHandler(1, alarmFragment, AlarmFragment.class, "onCopyClick", "onCopyClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 6), new TimerAlarmActionHandler(1, alarmFragment, AlarmFragment.class, "onRemoveClick", "onRemoveClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 7));
            default:
                LapList adapter = alarmFragment.alarmAdapter;
                ArrayList newList = AppServices.alarmRepository().alarms;
                adapter.getClass();
                Intrinsics.checkNotNullParameter(newList, "newItems");
                // Copies the repository list, so the adapter keeps its own snapshot until the next
                // change.
                adapter.items = new ArrayList<>(newList);
                adapter.refresh();
                return Unit.INSTANCE;
        }
    }
}
