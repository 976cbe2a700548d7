/*
 * Gives code outside App one static entry to its shared objects. Each getter reads App's lazy
 * holder and casts its value, so the object is built on the first call and the same one is
 * returned after that. The aliases at the bottom forward to these getters, so every name reaches
 * the same instances.
 */
package services;

import analytics.AnalyticsLogger;

import alarm.AlarmRepository;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.timer.TimerPresetStore;

import com.nordevo.stopwatch.App;

import settings.StopwatchManager;

import theme.ThemeManager;

/**
 * Static access to the app context and the singletons that App builds lazily. The callers name
 * some of them in several ways; each such name is a one-line alias here.
 */
public final class AppServices {
    private AppServices() {
    }

    public static Context appContext() {
        return App.instance;
    }

    public static AnalyticsLogger analytics() {
        // getValue() builds the logger on the first call; the cast holds only if App's holder
        // yields an AnalyticsLogger.
        return (AnalyticsLogger) App.analytics.getValue();
    }

    public static ThemeManager themeManager() {
        return (ThemeManager) App.themeManager.getValue();
    }

    public static StopwatchManager stopwatchManager() {
        return (StopwatchManager) App.stopwatchManager.getValue();
    }

    public static TimerPresetStore timerPresets() {
        return (TimerPresetStore) App.timerPresets.getValue();
    }

    public static AlarmRepository alarmRepository() {
        return (AlarmRepository) App.alarmRepository.getValue();
    }

    /**
     * Loads through the application context, so the drawable follows the app's theme rather than
     * an activity's.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(appContext(), resId);
    }

    public static Context l() { return appContext(); }

    public static AnalyticsLogger getAnalytics() { return analytics(); }

    public static ThemeManager getColorSchemeManager() { return themeManager(); }

    public static ThemeManager getSettings() { return themeManager(); }

    public static ThemeManager getInstance() { return themeManager(); }

    public static ThemeManager clockThemes() { return themeManager(); }

    public static StopwatchManager getStopwatchManager() { return stopwatchManager(); }

    public static StopwatchManager skinSettings() { return stopwatchManager(); }

    public static AlarmRepository alarms() { return alarmRepository(); }
}
