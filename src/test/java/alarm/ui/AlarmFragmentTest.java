/*
 * Robolectric tests of AlarmFragment inside a plain AppCompatActivity, working on the repository
 * App provides and on the shadowed AlarmManager. The list starts with one stored alarm and a last
 * row that opens the add dialog, so the adapter counts the alarms plus one. After any change to
 * the list, layOut() must run before row(), because only laid-out positions have view holders.
 */
package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.AlarmData;
import alarm.AlarmRepository;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;

import days.DaysOfWeekAlarmData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import services.AppServices;

/** The alarms page: list, switch, add, edit, copy and remove. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
    private Context context;
    private AlarmRepository repository;
    private ShadowAlarmManager alarmManager;
    private RecyclerView list;

    @Before
    public void showAlarmsPage() {
        context = RuntimeEnvironment.getApplication();
        repository = AppServices.alarmRepository();
        alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlarmFragment fragment = new AlarmFragment();
        // commitNow adds the fragment synchronously, so requireView() works on the next line, and
        // the fragment's root view is the RecyclerView itself.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = (RecyclerView) fragment.requireView();
        layOut();
    }

    private void layOut() {
        // Idling the main looper runs posted work such as adapter updates; the fixed 1080 by 1920
        // measure and layout then bind the rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position without a bound holder, so
        // this throws unless layOut() ran after the last change.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets a dialog shown by a posted task appear before the latest dialog is read.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowSwitchSchedulesAndCancelsTheAlarm() {
        // One alarm row plus the add row.
        assertEquals(2, list.getAdapter().getItemCount());
        // Each click on the row toggles the alarm: the first turns it on and schedules it, the
        // second turns it off and leaves nothing scheduled.
        row(0).performClick();
        assertTrue(repository.alarms.get(0).active);
        assertNotNull(alarmManager.getNextScheduledAlarm());
        // The row is rebound after the change, so the switch shows the new state.
        layOut();
        assertTrue(((android.widget.Switch) row(0).findViewById(R.id.alarm_switch)).isChecked());

        row(0).performClick();
        assertFalse(repository.alarms.get(0).active);
        assertNull(alarmManager.getNextScheduledAlarm());
    }

    @Test
    public void addedAlarmIsListedStoredAndScheduled() {
        row(1).performClick();
        Dialog dialog = dialog();
        ((NumberPicker) dialog.findViewById(R.id.pickerHours)).setValue(6);
        ((NumberPicker) dialog.findViewById(R.id.pickerMinutes)).setValue(30);
        DaysOfWeekAlarmData days = ((DaysOfWeekPickerView) dialog.findViewById(R.id.days_picker)).getDaysOfWeekAlarmData();
        // The picker's days are edited in place. With Tuesday to Saturday cleared, the stored days
        // string must be tffffft.
        days.tuesday = days.wednesday = days.thursday = days.friday = days.saturday = false;
        dialog.findViewById(R.id.btnAdd).performClick();

        assertFalse(dialog.isShowing());
        AlarmData added = repository.alarms.get(1);
        // The second alarm gets id 1.
        assertEquals(1, added.alarmId);
        assertEquals(6, added.hour);
        assertTrue(added.active);
        String json = context.getSharedPreferences("alarm_list", 0).getString("alarmList", "");
        assertTrue(json, json.contains("\"days\":\"tffffft\""));
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        // Saving an active alarm shows a toast ending in "until alarm".
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("until alarm"));
        layOut();
        // Two alarms plus the add row.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void savingWithNoDaySetKeepsTheDialogOpen() {
        row(1).performClick();
        Dialog dialog = dialog();
        DaysOfWeekAlarmData days = ((DaysOfWeekPickerView) dialog.findViewById(R.id.days_picker)).getDaysOfWeekAlarmData();
        days.monday = days.tuesday = days.wednesday = days.thursday = days.friday = days.saturday = days.sunday = false;
        // With no day set, the add button keeps the dialog open and stores nothing.
        dialog.findViewById(R.id.btnAdd).performClick();

        assertTrue(dialog.isShowing());
        assertEquals(1, repository.alarms.size());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timeEditCopyAndRemove() {
        // Tapping the time opens the time dialog for that alarm; long-clicking the row opens a
        // menu with copy, edit and remove.
        row(0).findViewById(R.id.alarm_time).performClick();
        Dialog timeDialog = dialog();
        ((NumberPicker) timeDialog.findViewById(R.id.pickerHours)).setValue(9);
        timeDialog.findViewById(R.id.btnAdd).performClick();
        assertEquals(9, repository.alarms.get(0).hour);

        layOut();
        row(0).performLongClick();
        dialog().findViewById(R.id.copy_button).performClick();
        // The copy goes to the end of the list with the next id and the edited hour.
        assertEquals(2, repository.alarms.size());
        assertEquals(1, repository.alarms.get(1).alarmId);
        assertEquals(9, repository.alarms.get(1).hour);

        layOut();
        row(0).performLongClick();
        dialog().findViewById(R.id.edit_button).performClick();
        Dialog editDialog = dialog();
        ((NumberPicker) editDialog.findViewById(R.id.pickerMinutes)).setValue(45);
        editDialog.findViewById(R.id.btnAdd).performClick();
        assertEquals(45, repository.alarms.get(0).minute);

        layOut();
        row(0).performLongClick();
        dialog().findViewById(R.id.remove_button).performClick();
        assertEquals(1, repository.alarms.size());
        // Removing the first alarm leaves only the copy, with id 1.
        assertEquals(1, repository.alarms.get(0).alarmId);
        layOut();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void cancelInTheTimeAndEditDialogsLeavesTheDaysAsTheyWere() {
        AlarmData alarm = repository.alarms.get(0);
        // The days are copied first, so any change made to alarm.days itself would show in the
        // comparisons below.
        DaysOfWeekAlarmData before = alarm.days.copy();
        row(0).findViewById(R.id.alarm_time).performClick();
        Dialog timeDialog = dialog();
        ((DaysOfWeekPickerView) timeDialog.findViewById(R.id.days_picker)).getDaysOfWeekAlarmData().saturday ^= true;
        // A day toggled in the dialog and then cancelled must leave the alarm's own days equal to
        // before.
        timeDialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(before, alarm.days);

        layOut();
        row(0).performLongClick();
        dialog().findViewById(R.id.edit_button).performClick();
        Dialog editDialog = dialog();
        ((DaysOfWeekPickerView) editDialog.findViewById(R.id.days_picker)).getDaysOfWeekAlarmData().monday ^= true;
        editDialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(before, alarm.days);
    }

    @Test
    public void aCopyOfAnActiveAlarmHasItsOwnDaysAndItsOwnTrigger() {
        // Turning the alarm on first means the original is scheduled before it is copied.
        row(0).performClick();
        AlarmData original = repository.alarms.get(0);
        layOut();
        row(0).performLongClick();
        dialog().findViewById(R.id.copy_button).performClick();

        AlarmData copy = repository.alarms.get(1);
        // Toggling the copy's Monday must not change the original, so the two need separate days
        // objects.
        copy.days.monday ^= true;
        assertFalse(original.days.equals(copy.days));
        assertEquals(2, alarmManager.getScheduledAlarms().size());
        // Both scheduled alarms trigger at the same moment, because the copy keeps the original's
        // time and days.
        assertEquals(alarmManager.getScheduledAlarms().get(0).getTriggerAtMs(), alarmManager.getScheduledAlarms().get(1).getTriggerAtMs());
    }
}
