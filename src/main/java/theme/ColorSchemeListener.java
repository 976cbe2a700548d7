/*
 * Receives the same ColorScheme object each time, changed in place, not a new copy.
 */
package theme;

/**
 * Told of the app's colour scheme when it registers with the ThemeManager and each time the
 * scheme changes.
 */
public interface ColorSchemeListener {
    void onColorSchemeChanged(ColorScheme colorScheme);
}
