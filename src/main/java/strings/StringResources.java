/*
 * Looks up weekday names in the default locale on each call, so a locale change shows in the next
 * lookup; getDayOfWeekName is an alias.
 */
package strings;

import java.text.DateFormatSymbols;

/**
 * Weekday names for the alarm list and the day picker.
 */
public final class StringResources {
    private StringResources() {
    }

    /** The short name of a Calendar weekday (1 = Sunday ... 7 = Saturday) in the current locale. */
    public static String dayName(int calendarDay) {
        // The array is indexed by Calendar constants, so index 0 is no weekday, and values above 7
        // throw ArrayIndexOutOfBoundsException.
        return DateFormatSymbols.getInstance().getShortWeekdays()[calendarDay];
    }

    public static String getDayOfWeekName(int calendarDay) {
        return dayName(calendarDay);
    }
}
