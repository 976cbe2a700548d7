/*
 * A callback with no arguments; an implementer reads the new skins from the StopwatchManager
 * itself.
 */
package theme;

/**
 * Told when the clock skins (dial face, hands, hands cover) held by the StopwatchManager change.
 */
public interface ClockThemeListener {
    void onSkinChanged();
}
