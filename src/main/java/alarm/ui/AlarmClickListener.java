/*
 * Handles both buttons of the alarm lock screen in one class: mode 0 snoozes and any other mode
 * dismisses. Each path logs an "Alarm_Lock_Screen" analytics event, acts on the alarm id given at
 * construction, then finishes the activity and removes its task.
 */
package alarm.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity;
import com.nordevo.stopwatch.alarm.foreground.AlarmBroadcastReceiver;
import com.nordevo.stopwatch.alarm.foreground.AlarmPendingIntents;
import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;

import services.AppServices;

import util.HandsFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView view;
    public final int alarmId;
    public final AlarmLockScreenActivity activity;

    /**
     * The mode comes last in the argument list, after the alarm id and the activity.
     */
    public AlarmClickListener(ImageView imageView, int i, AlarmLockScreenActivity alarmLockScreenActivity, int i2) {
        this.mode = i2;
        this.view = imageView;
        this.alarmId = i;
        this.activity = alarmLockScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            AlarmLockScreenActivity alarmLockScreenActivity = this.activity;
            int i = this.alarmId;
            ImageView view2 = this.view;
            switch (this.mode) {
                case 0:
                    HandsFactory.logEvent(AppServices.analytics(), "Alarm_Lock_Screen", "Snooze");
                    Context context = view2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Snooze goes out as a pending intent carrying the SNOOZE_ALARM action, this
                    // alarm's id and the fixed request code 21349174, and it is sent at once.
                    PendingIntent pI = AlarmPendingIntents.create(context, AlarmBroadcastReceiver.AlarmAction.SNOOZE_ALARM, i, 21349174);
                    pI.send();
                    // Closing only after the send means the alarm is already acted on;
                    // finishAndRemoveTask also drops the task from recents.
                    alarmLockScreenActivity.finishAndRemoveTask();
                    return;
                default:
                    HandsFactory.logEvent(AppServices.analytics(), "Alarm_Lock_Screen", "Dismiss");
                    Context context2 = view2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    AlarmScheduler scheduler = new AlarmScheduler(context2);
                    scheduler.dismissAlarm(i);
                    alarmLockScreenActivity.finishAndRemoveTask();
                    return;
            }
        } catch (Throwable th) {
            // PendingIntent.send can throw the checked PendingIntent.CanceledException; it and
            // anything else is rethrown unchanged, not wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as from PendingIntent.send) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
