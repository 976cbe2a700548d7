/*
 * Loads one widget's saved settings from SharedPreferences into final fields, then builds the
 * ClockFaceDrawer from them. Colors and booleans fall back to built-in defaults when a key is
 * missing. Each skin name is parsed into its enum, and a missing, null or unknown name falls back
 * to that enum's DEFAULT. The keys are the same ones SaveClickListener writes.
 */
package widget.clock.config;

import prefs.PreferenceStorage;

import app.clockface.FaceStyle;
import app.ui.dial.DialSize;
import border.BorderSkinType;
import clock.hands.HandStyle;
import theme.ColorScheme;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

public final class ClockWidgetParams {

    /**
     * The constructor leaves these two fields unset.
     */
    public long lastTick;
    public PendingIntent pendingIntent;
    public final ClockFaceDrawer renderer;

    public final PreferenceStorage storage;

    public final boolean batterySaving;
    public final ColorScheme colorScheme;
    public final FaceStyle dialSkinType;
    public final HandStyle handsSkinType;
    public final DialSize handsCoverSkinType;
    public final BorderSkinType borderSkinType;

    public final boolean drawBackground;
    public final boolean bigFigures;
    public final int updateIntervalMs;

    public ClockWidgetParams(Context context, SharedPreferences preferences) {
        this.storage = new PreferenceStorage(15, preferences);
        // Defaults to true when the key is absent, which gives the 60000 ms interval below.
        this.batterySaving = preferences.getBoolean("battery_saving", true);
        this.colorScheme = new ColorScheme(
                preferences.getInt("hours_color", -4179669),
                preferences.getInt("minutes_color", -1249039),
                preferences.getInt("seconds_color", -13330213),
                preferences.getInt("background_color", -13877680),
                preferences.getInt("dial_color", -1249039),
                preferences.getInt("border_color", -1249039)
        );
        // Example: a stored "ROMAN_NUMERALS" parses to that constant, while a name that matches no
        // constant makes valueOf throw IllegalArgumentException and the catch picks DEFAULT.
        String dialSkinName = preferences.getString("dial_skin_type", "DEFAULT");
        FaceStyle fastSkin;
        try {
            // A null name makes this check throw, and the catch below also turns that into
            // DEFAULT.
            Intrinsics.checkNotNull(dialSkinName);
            fastSkin = FaceStyle.valueOf(dialSkinName);
        } catch (Exception e) {
            fastSkin = FaceStyle.DEFAULT;
        }
        this.dialSkinType = fastSkin;
        // This read and the ones after it go through storage.value cast to SharedPreferences
        // instead of the preferences argument.
        String handsSkinName = ((SharedPreferences) this.storage.value).getString("hands_skin_type", "DEFAULT");
        HandStyle fastHands;
        try {
            Intrinsics.checkNotNull(handsSkinName);
            fastHands = HandStyle.valueOf(handsSkinName);
        } catch (Exception e2) {
            fastHands = HandStyle.DEFAULT;
        }
        this.handsSkinType = fastHands;
        String handsCoverSkinName = ((SharedPreferences) this.storage.value).getString("hands_cover_skin_type", "DEFAULT");
        DialSize fastDialSize;
        try {
            Intrinsics.checkNotNull(handsCoverSkinName);
            fastDialSize = DialSize.valueOf(handsCoverSkinName);
        } catch (Exception e3) {
            fastDialSize = DialSize.DEFAULT;
        }
        this.handsCoverSkinType = fastDialSize;
        String borderSkinName = ((SharedPreferences) this.storage.value).getString("border_skin_type", "DEFAULT");
        BorderSkinType fastBorder;
        try {
            Intrinsics.checkNotNull(borderSkinName);
            fastBorder = BorderSkinType.valueOf(borderSkinName);
        } catch (Exception e4) {
            fastBorder = BorderSkinType.DEFAULT;
        }
        this.borderSkinType = fastBorder;
        this.drawBackground = ((SharedPreferences) this.storage.value).getBoolean("is_draw_background", true);
        this.bigFigures = ((SharedPreferences) this.storage.value).getBoolean("is_big_figures", false);
        // Battery saving refreshes once a minute instead of every second
        this.updateIntervalMs = this.batterySaving ? 60000 : 1000;
        // Built last because ClockFaceDrawer reads colorScheme, the four skin types, batterySaving
        // and bigFigures from this object; if it were created earlier, it would meet null fields
        // and fail.
        this.renderer = new ClockFaceDrawer(context, this);
    }
}
