/*
 * Click handler shared by the alarm action menu's buttons. caseIndex chooses which of the menu's
 * three TimerAlarmActionHandlers receives the menu's current alarm. Each branch runs its handler
 * first and then dismisses the menu's dialog if it is showing.
 */
package alarmdialog;

import app.actions.TimerAlarmActionHandler;

import alarm.AlarmData;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AlarmActionMenu menu;

    public AlarmActionClickListener(AlarmActionMenu alarmActionMenu, int i) {
        this.caseIndex = i;
        this.menu = alarmActionMenu;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 picks the first handler and 1 the second; any other value, negative included,
        // picks the third.
        switch (this.caseIndex) {
            case 0:
                TimerAlarmActionHandler handler = this.menu.firstHandler;
                AlarmData alarmData = this.menu.alarmData;
                // The menu's alarmData must be set before a click. If it is still null, an
                // UninitializedPropertyAccessException naming clickedAlarmData is thrown and no
                // handler runs.
                if (alarmData != null) {
                    handler.handle(alarmData);
                    this.menu.dismissIfShowing();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clickedAlarmData");
                throw null;
            case 1:
                TimerAlarmActionHandler handler2 = this.menu.secondHandler;
                AlarmData alarmData2 = this.menu.alarmData;
                if (alarmData2 != null) {
                    handler2.handle(alarmData2);
                    this.menu.dismissIfShowing();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clickedAlarmData");
                throw null;
            default:
                TimerAlarmActionHandler handler3 = this.menu.thirdHandler;
                AlarmData alarmData3 = this.menu.alarmData;
                if (alarmData3 != null) {
                    handler3.handle(alarmData3);
                    this.menu.dismissIfShowing();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clickedAlarmData");
                throw null;
        }
    }
}
