/*
 * Opens the private preferences file app_preferences once, in the constructor; every reader and
 * writer goes through the prefs field.
 */
package services;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences (App.preferences), such as the main screen's last open tab. */
public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
