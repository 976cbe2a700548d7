/*
 * Drives the timer preset screen under Robolectric against the shared preset store: each test
 * reseeds the store with two presets, opens the screen and works it through real row clicks and
 * dialogs. After each action the helpers flush the main looper and lay the list out at a fixed
 * 480×800, so RecyclerView rows exist as children and a child's index equals its adapter position.
 * Results are checked in the store's list, in the JSON saved to the timer_presets preferences, and
 * on screen; the last tests build second stores on those preferences to check read-back and
 * first-run defaults.
 */
package com.nordevo.stopwatch.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockFaceView;

import app.actions.TimerFragment;
import app.timer.TimerPreset;
import app.timer.TimerPresetStore;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ringtone.RingtoneChoice;
import services.AppServices;

@RunWith(RobolectricTestRunner.class)
public class TimerPresetsTest {
    /**
     * 180_000 ms is 3 min; 5_025_000 ms is 1 h 23 min 45 s (3_600_000 + 1_380_000 + 45_000). The
     * store gets new objects built from these fields, so stored entries are never these constants.
     */
    private static final TimerPreset TEA = new TimerPreset("Tea", 180_000, null);
    private static final TimerPreset EGG = new TimerPreset("Egg", 5_025_000, null);

    private TimerPresetStore store;
    private TimerPresetsActivity activity;
    private RecyclerView list;

    @Before
    public void openPresetsScreen() {
        // The store is a shared instance, so it is cleared and reseeded before each test and saved
        // before the screen opens.
        store = AppServices.timerPresets();
        store.presets.clear();
        store.presets.add(new TimerPreset(TEA.name, TEA.duration, null));
        store.presets.add(new TimerPreset(EGG.name, EGG.duration, null));
        store.save();
        activity = Robolectric.setupActivity(TimerPresetsActivity.class);
        list = activity.findViewById(R.id.recycler);
        layOut();
    }

    /**
     * Without a measure and layout pass RecyclerView creates no child views and getChildAt returns
     * null.
     */
    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * ShadowDialog tracks only the latest dialog, so this must follow right after the action that
     * opens the wanted one.
     */
    private static Dialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Fills the open preset dialog and presses its OK button. */
    private static void fillAndSave(String name, int hours, int minutes, int seconds) {
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.presetName)).setText(name);
        ((NumberPicker) dialog.findViewById(R.id.pickerHours)).setValue(hours);
        ((NumberPicker) dialog.findViewById(R.id.pickerMinutes)).setValue(minutes);
        ((NumberPicker) dialog.findViewById(R.id.pickerSeconds)).setValue(seconds);
        dialog.findViewById(R.id.btnAdd).performClick();
    }

    private void add(String name, int hours, int minutes, int seconds) {
        // The last item is the add row (presets plus one), which opens the preset dialog.
        list.getChildAt(list.getAdapter().getItemCount() - 1).performClick();
        fillAndSave(name, hours, minutes, seconds);
        layOut();
    }

    private void menu(int row, int item) {
        list.getChildAt(row).performLongClick();
        shownDialog().findViewById(item).performClick();
        layOut();
    }

    /**
     * Gives an empty string when nothing was saved, so the contains and startsWith checks see only
     * persisted JSON.
     */
    private String stored() {
        return activity.getSharedPreferences("timer_presets", Context.MODE_PRIVATE).getString("presets", "");
    }

    @Test
    public void listsThePresetsAndAnAddRow() {
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Tea", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals(180_000, ((ClockFaceView) first.findViewById(R.id.clock_face)).currentMillis);
    }

    @Test
    public void addSavesANewPresetAndListsIt() {
        add("Pasta", 0, 8, 30);

        // 8 min 30 s gives 8×60_000 + 30×1000 = 510_000 ms; the new preset is appended at index 2
        // with no ringtone.
        assertEquals(new TimerPreset("Pasta", 510_000, null), store.presets.get(2));
        assertTrue(stored().contains("Pasta"));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Pasta", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anEmptyNameBecomesTheDefaultButABlankOneIsKept() {
        // An empty name becomes the default Timer, but a name of two spaces is kept as typed: the
        // fallback tests emptiness, not blankness.
        add("", 0, 1, 0);
        add("  ", 0, 2, 0);

        assertEquals("Timer", ((TimerPreset) store.presets.get(2)).name);
        assertEquals("  ", ((TimerPreset) store.presets.get(3)).name);
    }

    @Test
    public void editOpensWithThePresetSplitAndSavesTheChange() {
        menu(1, R.id.edit_button);
        Dialog editor = shownDialog();
        assertEquals("Egg", ((EditText) editor.findViewById(R.id.presetName)).getText().toString());
        assertEquals(1, ((NumberPicker) editor.findViewById(R.id.pickerHours)).getValue());
        assertEquals(23, ((NumberPicker) editor.findViewById(R.id.pickerMinutes)).getValue());
        assertEquals(45, ((NumberPicker) editor.findViewById(R.id.pickerSeconds)).getValue());

        // 99:59:59 is 99×3_600_000 + 59×60_000 + 59_000 = 359_999_000 ms; the edit replaces index
        // 1 in place, so the size stays 2.
        fillAndSave("Big egg", 99, 59, 59);

        assertEquals(new TimerPreset("Big egg", 359_999_000L, null), store.presets.get(1));
        assertEquals(2, store.presets.size());
        assertTrue(stored().contains("Big egg"));
    }

    @Test
    public void copyAppendsAnEqualPresetAndRemoveDeletesOne() {
        // Copy appends the duplicate at the end, not after row 0, and the list is compared by
        // equality; removing row 0 then drops only the first Tea, and the saved JSON is rewritten
        // in the new order.
        menu(0, R.id.copy_button);
        assertEquals(Arrays.asList(TEA, EGG, TEA), store.presets);
        assertEquals(4, list.getAdapter().getItemCount());

        menu(0, R.id.remove_button);
        assertEquals(Arrays.asList(EGG, TEA), store.presets);
        assertTrue(stored().startsWith("[{\"name\":\"Egg\""));
    }

    @Test
    public void pickingAPresetSetsTheTimersDuration() {
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        TimerFragment timer = new TimerFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, timer).commitNow();

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The current preset equals Egg but is a separate object from the list entry; the pick
        // also updates the attached timer, shows a toast and closes the preset screen.
        assertEquals(EGG, store.currentPreset);
        assertNotSame(store.presets.get(1), store.currentPreset);
        assertEquals(5_025_000, timer.timerWidget.currentMillis);
        assertEquals("Preset applied", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoreReadsBackWhatItSaved() {
        // The ringtone's title and URI must survive the save and read-back along with the presets.
        RingtoneChoice bell = new RingtoneChoice();
        bell.title = "Bell";
        bell.uri = Uri.parse("content://media/internal/audio/media/7");
        store.presets.add(new TimerPreset("Rice", 1_200_000, bell));
        store.currentPreset = new TimerPreset("Rice", 1_200_000, bell);
        store.save();

        TimerPresetStore read = new TimerPresetStore(activity, (Gson) App.gson.getValue());
        assertEquals(store.presets, read.presets);
        assertEquals(store.currentPreset, read.currentPreset);
    }

    @Test
    public void aFirstRunStartsWithOneTenSecondPreset() {
        // With the preferences cleared, a new store sees the first-run case and starts with one
        // 10_000 ms preset named Timer, which is also current.
        RuntimeEnvironment.getApplication().getSharedPreferences("timer_presets", Context.MODE_PRIVATE).edit().clear().commit();
        TimerPresetStore fresh = new TimerPresetStore(activity, (Gson) App.gson.getValue());
        assertEquals(Arrays.asList(new TimerPreset("Timer", 10_000, null)), fresh.presets);
        assertEquals(new TimerPreset("Timer", 10_000, null), fresh.currentPreset);
    }
}
