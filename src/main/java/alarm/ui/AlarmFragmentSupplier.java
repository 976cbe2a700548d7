package alarm.ui;

import app.actions.TimerAlarmActionHandler;

import com.nordevo.stopwatch.App;

import core.AppServices;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;

import j4.l_2;

import lists.ListStore;

import v4.g_2;

import alarmdialog.AlarmEditViewModel;

import models.AlarmListViewModel;

import models.LockScreenViewModel;

import java.util.ArrayList;

/**
 * Lazy factory for AlarmFragment. The mode picks what b() returns. Modes 0 to 3 each build one
 * object from alarmFragment.F(). Any other mode reloads the alarm list and returns l_2.a.
 */
public final class AlarmFragmentSupplier implements u4.a_2 {
    public final int mode;
    public final AlarmFragment alarmFragment;

    public AlarmFragmentSupplier(AlarmFragment alarmFragment, int i) {
        this.mode = i;
        this.alarmFragment = alarmFragment;
    }

    @Override
    public final Object b() {
        AlarmFragment alarmFragment = this.alarmFragment;
        switch (this.mode) {
            case 0:
                A4.c_2[] properties = AlarmFragment.delegatedProperties;
                return new AlarmScheduler(alarmFragment.F());
            case 1:
                A4.c_2[] properties2 = AlarmFragment.delegatedProperties;
                return new AlarmEditViewModel(alarmFragment.F());
            case 2:
                A4.c_2[] properties3 = AlarmFragment.delegatedProperties;
                return new LockScreenViewModel(alarmFragment.F());
            case 3:
                A4.c_2[] properties4 = AlarmFragment.delegatedProperties;
                // Each action handler names the fragment method it stands for, by name and
                // descriptor. The last argument differs per handler: 5, 6 or 7.
                return new AlarmListViewModel(alarmFragment.F(), new TimerAlarmActionHandler(1, alarmFragment, AlarmFragment.class, "onEditClick", "onEditClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 5), new TimerAlarmActionHandler(1, alarmFragment, AlarmFragment.class, "onCopyClick", "onCopyClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 6), new TimerAlarmActionHandler(1, alarmFragment, AlarmFragment.class, "onRemoveClick", "onRemoveClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 7));
            // This is the alarm store's change callback. The adapter gets its own copy of the
            // list, so later changes to the store's list do not show until the next call.
            default:
                ListStore adapter = alarmFragment.alarmAdapter;
                App app = App.instance;
                ArrayList newList = AppServices.alarmStore().alarms;
                adapter.getClass();
                g_2.e(newList, "newItems");
                adapter.items = new ArrayList<>(newList);
                adapter.refresh();
                return l_2.a;
        }
    }
}
