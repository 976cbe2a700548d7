/*
 * Describes a timer preset as a name, a duration and an optional ringtone, with value equality
 * over all three. It is also the shape the preset store serializes.
 */
package app.timer;

import ringtone.RingtoneChoice;

import kotlin.jvm.internal.Intrinsics;

public final class TimerPreset {
    public String name;
    public long duration;
    public RingtoneChoice ringtone;

    public TimerPreset(String name, long duration, RingtoneChoice ringtone) {
        // The name must be non-null; hashCode relies on this when it calls name.hashCode().
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.duration = duration;
        this.ringtone = ringtone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerPreset)) {
            return false;
        }
        TimerPreset timerPreset = (TimerPreset) obj;
        if (!Intrinsics.areEqual(this.name, timerPreset.name)) {
            return false;
        }
        if (this.duration != timerPreset.duration) {
            return false;
        }
        // The ringtone is compared with a null-tolerant check because a preset may have none.
        return Intrinsics.areEqual(this.ringtone, timerPreset.ringtone);
    }

    @Override
    public final int hashCode() {
        // Fields combine with the multiplier 31; a null ringtone adds 0 to the hash.
        int result = Long.hashCode(this.duration) + (this.name.hashCode() * 31);
        RingtoneChoice ringtoneChoice = this.ringtone;
        return (ringtoneChoice == null ? 0 : ringtoneChoice.hashCode()) + (result * 31);
    }

    @Override
    public final String toString() {
        return "TimerPreset(name=" + this.name + ", duration=" + this.duration + ", ringtone=" + this.ringtone + ")";
    }
}
