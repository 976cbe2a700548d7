/*
 * Static helpers with no state. Two of them find views and build intents, two forward analytics
 * calls to the logger, and two map a skin enum to the renderer that draws it. createHands and
 * createHandsCover are where a new skin constant needs its own case; a constant without one gets
 * the default branch.
 */
package util;

import analytics.AnalyticsLogger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nordevo.stopwatch.timer.foreground.TimerBroadcastReceiver;

import app.ui.dial.CenterDotPainter;
import app.ui.dial.DialPainter;
import app.ui.dial.DialSize;
import app.ui.dial.NoCoverPainter;
import app.ui.dial.RingPainter;

import clock.hands.ClockHandsDrawer;
import clock.hands.HandStyle;
import clock.hands.HandsDrawer;
import clock.hands.LineHands;
import clock.hands.PathHands;
import clock.hands.RectangleHands;
import clock.hands.TriangleHands;

/**
 * The app's static helpers: view look-ups for the bindings, the timer notifications' broadcast
 * intents, the skin renderers and the analytics shorthands.
 */
public final class HandsFactory {
    private HandsFactory() {
    }

    /** The first view with this id under one of rootView's children, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain View has no children to search, so the result is null even if the view's own id
        // matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById searches the child itself and its whole subtree. Children are tried in
            // index order, and the first hit wins. The cast to T is unchecked, so a wrong type
            // fails in the caller.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A broadcast to TimerBroadcastReceiver with this action. */
    public static PendingIntent broadcastIntent(Context context, String action) {
        Intent intent = new Intent(context, TimerBroadcastReceiver.class).setAction(action);
        // All actions share one request code, but they still get separate PendingIntents because
        // their actions differ. FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the new
        // intent's extras, and FLAG_IMMUTABLE states the mutability that newer platforms require.
        return PendingIntent.getBroadcast(context, TimerBroadcastReceiver.requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // Analytics shorthands: the logger comes first, as the callers pass it.
    public static void logEvent(AnalyticsLogger logger, String category, String action) {
        logger.logEvent(category, action);
    }

    public static void logScreen(AnalyticsLogger logger, String screen) {
        logger.logScreen(screen);
    }

    /**
     * The hands drawer of a hands skin.
     */
    public static HandsDrawer createHands(HandStyle style, Context context, boolean alwaysShowHour, boolean hideSeconds) {
        // Switching on a null style throws NullPointerException, and every style other than the
        // four listed gets LineHands.
        switch (style) {
            case SLIM:
                return new RectangleHands(context, alwaysShowHour, hideSeconds);
            case RHOMBUS:
                return new PathHands(context, alwaysShowHour, hideSeconds);
            case TRIANGLES:
                return new TriangleHands(context, alwaysShowHour, hideSeconds);
            case ARROW:
                return new ClockHandsDrawer(context, alwaysShowHour, hideSeconds);
            default:
                return new LineHands(context, alwaysShowHour, hideSeconds);
        }
    }

    /** The painter of a hands-cover skin, drawn over the centre of the hands. */
    public static DialPainter createHandsCover(DialSize size) {
        // SMALL, EMPTY and MEDIUM have their own painters; any other size gets RingPainter(0), and
        // null throws NullPointerException.
        switch (size) {
            case SMALL:
                return new CenterDotPainter();
            case EMPTY:
                return new NoCoverPainter();
            case MEDIUM:
                return new RingPainter(1);
            default:
                return new RingPainter(0);
        }
    }
}
