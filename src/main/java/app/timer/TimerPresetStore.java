/*
 * Keeps the list of timer presets and the current preset in a SharedPreferences file as Gson JSON.
 * The constructor loads both. For either key that is missing, it uses a default preset named from
 * resources with duration 10000 and no ringtone. save() writes both keys back together and then
 * tells the saveCallback. The current preset is stored as its own copy, not as a position in the
 * list.
 */
package app.timer;

import com.nordevo.stopwatch.R;

import app.actions.PresetsInitializer;
import app.actions.TimerCallback;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimerPresetStore {
    public final Gson gson;
    public final SharedPreferences prefs;
    public final ArrayList presets;
    public TimerPreset currentPreset;
    public PresetsInitializer saveCallback;
    public TimerCallback listener;

    public TimerPresetStore(Context context, Gson gson) {
        this.gson = gson;
        SharedPreferences sharedPreferences = context.getSharedPreferences("timer_presets", 0);
        this.prefs = sharedPreferences;
        this.presets = new ArrayList();
        String string = sharedPreferences.getString("presets", null);
        if (string == null) {
            String string2 = context.getString(R.string.timer_default_name);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            this.presets.add(new TimerPreset(string2, 10000L, null));
        } else {
            // The stored JSON is an array of presets; a stored literal null fails the not-null
            // check and throws.
            Object parsed = gson.fromJson(string, new TimerPreset[0].getClass());
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            List asList = Arrays.asList((Object[]) parsed);
            Intrinsics.checkNotNullExpressionValue(asList, "asList(...)");
            // The fixed-size list from asList is copied into the mutable presets list.
            this.presets.addAll(asList);
        }
        String string3 = sharedPreferences.getString("currentPreset", null);
        TimerPreset timerPreset;
        if (string3 == null) {
            String string4 = context.getString(R.string.timer_default_name);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            timerPreset = new TimerPreset(string4, 10000L, null);
        } else {
            Object parsedCurrent = gson.fromJson(string3, TimerPreset.class);
            Intrinsics.checkNotNull(parsedCurrent);
            timerPreset = (TimerPreset) parsedCurrent;
        }
        this.currentPreset = timerPreset;
    }

    public final void save() {
        ArrayList arrayList = this.presets;
        // The list is converted to an array first, so it is written in the same array shape the
        // constructor reads back.
        String presetsJson = this.gson.toJson(arrayList.toArray());
        String currentJson = this.gson.toJson(this.currentPreset);
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("presets", presetsJson);
        edit.putString("currentPreset", currentJson);
        // commit() writes synchronously, so the callback below runs only after both keys are
        // persisted; its boolean result is not checked.
        edit.commit();
        PresetsInitializer presetsInitializer = this.saveCallback;
        // With no callback set, saving only persists the data.
        if (presetsInitializer != null) {
            presetsInitializer.onPresetsSaved();
        }
    }
}
