/*
 * Reads static fields of AlarmLockScreenActivity, AlarmBroadcastReceiver, AlarmFragment and
 * RingtonePickerView into locals, and calls getClass on o_2.a. The first read of a static field
 * makes the JVM initialize the class that owns it, so class initialization is the visible effect
 * of each method.
 */
package alarm.ui;

import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity;
import com.nordevo.stopwatch.alarm.foreground.AlarmBroadcastReceiver;

/**
 * Decompiler leftovers (not built): class-initialisation reads that the alarm classes made of
 * static fields which nothing else reads.
 */
final class AlarmClickListener {
    void onClick() {
                    int marker = AlarmLockScreenActivity.classMarker;
                    int receiverMarker = AlarmBroadcastReceiver.classMarker;
                    int marker2 = AlarmLockScreenActivity.classMarker;
    }

    // From DrawableCallbackAdapter.invalidateDrawable.
    void invalidateDrawable() {
        int marker = AlarmLockScreenActivity.classMarker;
    }

    // From AlarmFragmentSupplier.b() (cases 0 to 3) and AlarmFragment's static block.
    void b() {
                A4.c_2[] properties = AlarmFragment.delegatedProperties;
                A4.c_2[] properties2 = AlarmFragment.delegatedProperties;
                A4.c_2[] properties3 = AlarmFragment.delegatedProperties;
                A4.c_2[] properties4 = AlarmFragment.delegatedProperties;
        // This call throws NullPointerException when o_2.a is null.
        o_2.a.getClass();
    }

    // From ActionCallback.j (case 4).
    void j() {
                int i5 = RingtonePickerView.DEFAULT_VALUE;
    }
}
