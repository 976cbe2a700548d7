/*
 * Holds one flag per weekday as public mutable fields, and isEmpty and days read all seven of
 * them. copy returns an independent instance, so its flags can change without touching the source.
 * equals and hashCode cover all seven flags, so two sets are equal exactly when the same days are
 * on.
 */
package days;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The weekdays an alarm rings on, Monday first as DaysOfWeekPickerView draws them; DaysJsonAdapter
 * stores them in that order as seven 't'/'f' characters. A new set has every day on.
 */
public final class DaysOfWeekAlarmData {
    public boolean monday = true;
    public boolean tuesday = true;
    public boolean wednesday = true;
    public boolean thursday = true;
    public boolean friday = true;
    public boolean saturday = true;
    public boolean sunday = true;

    /** True when no day is on. */
    public boolean isEmpty() {
        // Example: with only sunday true, the OR is true and the method returns false; with all
        // seven false, it returns true. A new instance starts with every day on.
        return !(monday || tuesday || wednesday || thursday || friday || saturday || sunday);
    }

    /** A set with the same days on, to change without touching this one. */
    public DaysOfWeekAlarmData copy() {
        DaysOfWeekAlarmData copy = new DaysOfWeekAlarmData();
        copy.monday = monday;
        copy.tuesday = tuesday;
        copy.wednesday = wednesday;
        copy.thursday = thursday;
        copy.friday = friday;
        copy.saturday = saturday;
        copy.sunday = sunday;
        return copy;
    }

    /** The English names of the days that are on, Monday first (analytics labels). */
    public ArrayList<String> days() {
        ArrayList<String> names = new ArrayList<>();
        // The two arrays are parallel, running from index 0 for Monday to 6 for Sunday, and must
        // keep the same length and order. Example: with only friday and sunday on, the result is
        // [Friday, Sunday]; with no day on, it is an empty list.
        boolean[] flags = {monday, tuesday, wednesday, thursday, friday, saturday, sunday};
        String[] dayNames = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                names.add(dayNames[i]);
            }
        }
        return names;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false before any cast.
        if (!(other instanceof DaysOfWeekAlarmData)) {
            return false;
        }
        DaysOfWeekAlarmData days = (DaysOfWeekAlarmData) other;
        return monday == days.monday && tuesday == days.tuesday && wednesday == days.wednesday
                && thursday == days.thursday && friday == days.friday && saturday == days.saturday
                && sunday == days.sunday;
    }

    @Override
    public int hashCode() {
        return Objects.hash(monday, tuesday, wednesday, thursday, friday, saturday, sunday);
    }
}
