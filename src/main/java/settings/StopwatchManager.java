/*
 * Loads the three skin choices once, at construction, from the clock_skins preferences, and keeps
 * them in public fields that callers change directly. Nothing here writes them back or notifies
 * anyone. listeners is a plain list, and colorSchemeListeners is the same list object, so adding
 * through either name reaches both.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.clockface.FaceStyle;
import app.ui.dial.DialSize;
import clock.hands.HandStyle;
import theme.ClockThemeListener;

/**
 * The clock skins chosen in the settings: dial face, hands and hands cover, stored in prefs under
 * dial_skin, hands_skin and hands_cover_skin as the enum names. Whoever changes them stores them
 * and then calls onSkinChanged() on each listener.
 */
public final class StopwatchManager {
    public final SharedPreferences prefs;
    public FaceStyle faceStyle;
    public HandStyle handStyle;
    public DialSize dialSize;
    public final ArrayList<ClockThemeListener> listeners = new ArrayList<>();
    public final ArrayList<ClockThemeListener> colorSchemeListeners = listeners;

    public StopwatchManager(Context context) {
        prefs = context.getSharedPreferences("clock_skins", Context.MODE_PRIVATE);
        faceStyle = stored(FaceStyle.class, "dial_skin", FaceStyle.DEFAULT);
        handStyle = stored(HandStyle.class, "hands_skin", HandStyle.DEFAULT);
        dialSize = stored(DialSize.class, "hands_cover_skin", DialSize.DEFAULT);
    }

    /** The stored enum name under key, or fallback when missing or unknown. */
    private <E extends Enum<E>> E stored(Class<E> type, String key, E fallback) {
        // valueOf throws IllegalArgumentException for a name that matches no constant, and the
        // catch below turns that into the fallback. For example, a stored "xyz" under dial_skin
        // gives FaceStyle.DEFAULT.
        String name = prefs.getString(key, null);
        try {
            return name == null ? fallback : Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
