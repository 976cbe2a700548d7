/*
 * Builds one ColorScheme from the color_scheme preferences, using fixed defaults for keys not yet
 * stored, and hands it to listeners. colors and theme are the same object as colorScheme, so a
 * write through any of the three names shows in all. The listener list is plain: a listener added
 * twice is called twice per notifyChanged(), and one removal drops only one entry. register, add
 * and their opposites only forward.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Holds the app's colour scheme, loaded from its preferences, and the listeners that follow it.
 * A listener is called back once when it registers and again on each notifyChanged().
 *
 * <p>Callers write a colour into colorScheme, store it in prefs under its key (hours_color,
 * minutes_color, seconds_color, background_color, dial_color, border_color), then call
 * notifyChanged(). The scheme is one object, also read as colors and theme.
 */
public final class ThemeManager {
    public final SharedPreferences prefs;
    public final ColorScheme colorScheme;
    public final ColorScheme colors;
    public final ColorScheme theme;
    public final ArrayList<ColorSchemeListener> listeners = new ArrayList<>();

    public ThemeManager(Context context) {
        prefs = context.getSharedPreferences("color_scheme", Context.MODE_PRIVATE);
        colorScheme = new ColorScheme(
                prefs.getInt("hours_color", -4179669),
                prefs.getInt("minutes_color", -1249039),
                prefs.getInt("seconds_color", -13330213),
                prefs.getInt("background_color", -13877680),
                prefs.getInt("dial_color", -1249039),
                prefs.getInt("border_color", -1249039));
        colors = theme = colorScheme;
    }

    public void addListener(ColorSchemeListener listener) {
        listeners.add(listener);
        // This first call happens before addListener returns, so the listener must be ready to
        // draw when it registers.
        listener.onColorSchemeChanged(colorScheme);
    }

    public void removeListener(ColorSchemeListener listener) {
        listeners.remove(listener);
    }

    public void register(ColorSchemeListener listener) {
        addListener(listener);
    }

    public void unregister(ColorSchemeListener listener) {
        removeListener(listener);
    }

    public void add(ColorSchemeListener listener) {
        addListener(listener);
    }

    public void remove(ColorSchemeListener listener) {
        removeListener(listener);
    }

    /** Recomputes the derived colours and calls every listener with the scheme. */
    public void notifyChanged() {
        colorScheme.refresh();
        // Iterating a copy lets a listener add or remove listeners during its call without a
        // ConcurrentModificationException. A listener added meanwhile is not part of this round's
        // loop.
        for (ColorSchemeListener listener : new ArrayList<>(listeners)) {
            listener.onColorSchemeChanged(colorScheme);
        }
    }
}
