/*
 * Wraps one preferences object under two names: value and prefs are set to the same reference, so
 * either field reads the same preferences.
 */
package prefs;

/**
 * Holds a widget's SharedPreferences for ClockWidgetParams and the widget redraw loop.
 */
public final class PreferenceStorage {
    public final int kind;
    public final Object value;
    /** The same preferences, under the name the widget redraw loop reads. */
    public final Object prefs;

    public PreferenceStorage(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.prefs = value;
    }
}
