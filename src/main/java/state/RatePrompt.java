/*
 * Reads its state once per construction. active comes from is_active and defaults to true. count
 * is the stored count plus one, and it is written back at once with apply(), which persists
 * asynchronously. For example, a stored 3 gives count 4.
 */
package state;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the settings screen offers "rate the app": active until the user has gone to the store
 * listing (pref is_active), and shown once the prompt has been built in more than three app
 * launches (pref count, counted here, once per process).
 */
public final class RatePrompt {
    public final SharedPreferences prefs;
    public boolean active;
    public final int count;

    public RatePrompt(Context context) {
        prefs = context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        active = prefs.getBoolean("is_active", true);
        count = prefs.getInt("count", 0) + 1;
        prefs.edit().putInt("count", count).apply();
    }
}
