package app.delegate;

import services.AppServices;

import android.content.SharedPreferences;

import callbacks.ColorPickedCallbacks;

import com.nordevo.stopwatch.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeManager;

/**
 * Kind 17: the settings screen's colour callbacks. Each stores the picked colour in the theme's
 * scheme and preferences, tells the theme's listeners, and recolours the settings screen. (The
 * library members merged into this class are kept under src/library/java.)
 */
public final class ForwardingAdapter implements ColorPickedCallbacks {
    public final int kind;

    /**
     * Must be a SettingsActivity, because every callback casts it to one; any other object makes
     * that cast throw ClassCastException after the colour has already been saved and announced.
     */
    public Object target;

    /**
     * Both values are kept exactly as passed, with no checks on kind or target.
     */
    public ForwardingAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every callback runs the same four steps in order: set the in-memory scheme field, persist
     * it, notify listeners, then recolour the screen.
     */
    @Override
    public void onBorderColorChanged(int color) {
        // The ThemeManager is fetched from AppServices on each call, so the change lands in
        // whatever instance it returns at that moment.
        ThemeManager settings = AppServices.getSettings();

        settings.colors.borderColor = color;

        SharedPreferences prefs = settings.prefs;
        // If prefs is null, the call stops here with an exception naming "prefs", after the scheme
        // field has already changed.
        Intrinsics.checkNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("border_color", color);
        // commit writes synchronously and returns a success flag that is ignored here.
        editor.commit();

        // Listeners are told only after the write, so any that read the preferences see the new
        // value.
        settings.notifyChanged();

        ((SettingsActivity) target).applyColorScheme();
    }

    @Override
    public void onMinutesColorChanged(int color) {
        ThemeManager settings = AppServices.getSettings();

        // Each method pairs one scheme field with its own key; here minutesColor goes with
        // "minutes_color".
        settings.colors.minutesColor = color;

        SharedPreferences prefs = settings.prefs;
        Intrinsics.checkNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("minutes_color", color);
        editor.commit();

        settings.notifyChanged();

        ((SettingsActivity)target).applyColorScheme();
    }

    @Override
    public void onBackgroundColorChanged(int color) {
        ThemeManager settings = AppServices.getSettings();

        settings.colors.backgroundColor = color;

        SharedPreferences prefs = settings.prefs;
        Intrinsics.checkNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("background_color", color);
        editor.commit();

        settings.notifyChanged();

        ((SettingsActivity)target).applyColorScheme();
    }

    @Override
    public void onSecondsColorChanged(int color) {
        ThemeManager settings = AppServices.getSettings();
        settings.colors.secondsColor = color;

        SharedPreferences prefs = settings.prefs;
        Intrinsics.checkNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("seconds_color", color);
        editor.commit();

        settings.notifyChanged();

        ((SettingsActivity)target).applyColorScheme();
    }

    @Override
    public void onDialColorChanged(int color) {
        ThemeManager settings = AppServices.getSettings();
        settings.colors.dialColor = color;

        SharedPreferences prefs = settings.prefs;
        Intrinsics.checkNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("dial_color", color);
        editor.commit();

        settings.notifyChanged();

        ((SettingsActivity)target).applyColorScheme();
    }

    @Override
    public void onHoursColorChanged(int color) {
        ThemeManager settings = AppServices.getSettings();

        settings.colors.hoursColor = color;

        SharedPreferences prefs = settings.prefs;
        Intrinsics.checkNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("hours_color", color);
        editor.commit();

        // The screen is recoloured last, after the scheme field was set at the top of the method.
        settings.notifyChanged();

        ((SettingsActivity)target).applyColorScheme();
    }
}
