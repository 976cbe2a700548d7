package util;

import a1.AnalyticsLogger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's static helpers: view look-ups for the bindings, the timer notifications' broadcast
 * intents, the skin renderers and the analytics shorthands.
 */
public final class HandsFactory {
    private HandsFactory() {
    }

    /** The first view with this id under one of rootView's children, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** A broadcast to TimerBroadcastReceiver with this action. */
    public static PendingIntent broadcastIntent(Context context, String action) {
        Intent intent = new Intent(action).setClassName(context, "com.nordevo.stopwatch.timer.foreground.TimerBroadcastReceiver");
        return PendingIntent.getBroadcast(context, 3741640, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // Analytics shorthands: the logger comes first, as the callers pass it.
    public static void logEvent(AnalyticsLogger logger, String category, String action) {
        logger.logEvent(category, action);
    }

    public static void trackEvent(AnalyticsLogger logger, String category, String action) {
        logEvent(logger, category, action);
    }

    public static void logScreen(AnalyticsLogger logger, String screen) {
        logger.logScreen(screen);
    }

    public static void trackScreen(AnalyticsLogger logger, String screen) {
        logScreen(logger, screen);
    }
}
