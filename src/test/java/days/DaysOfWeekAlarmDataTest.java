package days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wiring.SingletonFactory;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaysOfWeekAlarmDataTest {

    @Test
    public void theAppsGsonStoresTheDaysMondayFirst() {
        Gson gson = (Gson) new SingletonFactory(0).invoke();
        DaysOfWeekAlarmData days = new DaysOfWeekAlarmData();
        assertEquals("\"ttttttt\"", gson.toJson(days));
        assertFalse(days.isEmpty());

        days.tuesday = days.wednesday = days.thursday = days.friday = days.saturday = false;
        assertEquals("\"tffffft\"", gson.toJson(days));
        assertEquals(Arrays.asList("Monday", "Sunday"), days.days());

        DaysOfWeekAlarmData read = gson.fromJson("\"ftfffff\"", DaysOfWeekAlarmData.class);
        assertEquals(Collections.singletonList("Tuesday"), read.days());
        assertTrue(gson.fromJson("\"fffffff\"", DaysOfWeekAlarmData.class).isEmpty());
    }
}
