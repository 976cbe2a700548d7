package days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DaysOfWeekAlarmDataTest {

    @Test
    public void daysAreNamedMondayFirstAndEmptyOnlyWithNoDayOn() {
        DaysOfWeekAlarmData days = new DaysOfWeekAlarmData();
        assertEquals(Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), days.days());
        assertFalse(days.isEmpty());

        days.monday = days.tuesday = days.wednesday = days.thursday = days.friday = days.saturday = false;
        assertEquals(Collections.singletonList("Sunday"), days.days());
        assertFalse(days.isEmpty());

        days.sunday = false;
        assertTrue(days.isEmpty());
        assertTrue(days.days().isEmpty());
    }
}
