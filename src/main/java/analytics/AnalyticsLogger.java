/*
 * Every call builds a fresh Bundle and sends exactly one event through the FirebaseAnalytics
 * instance passed in.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics: an event is named after its category and carries the action (and a label,
 * when there is one) as parameters; a screen is a screen_view event with the screen's name.
 */
public final class AnalyticsLogger {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void logEvent(String category, String action) {
        // Delegates with a null label, so the event carries only the action parameter.
        logEvent(category, action, null);
    }

    public void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        // With no label the key is left out entirely rather than stored as null.
        if (label != null) {
            params.putString("label", label);
        }
        firebaseAnalytics.logEvent(category, params);
    }

    public void logScreen(String screen) {
        Bundle params = new Bundle();
        // Firebase's own screen_name parameter and screen_view event constants are used instead of
        // the custom category and action keys.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
