/*
 * Runs background loops and one-shot UI steps for a timer service, a clock widget service and the
 * clock activity, reading and writing their fields directly. The timer loop polls every 7 ms and
 * subtracts the wall-clock time since the last pass from the remaining time. It posts ticks to a
 * listener's handler at most about every 19 ms and refreshes the notification about every 399 ms.
 * At zero it starts the alarm service and stops its own service. The widget loop redraws each
 * configured home-screen clock into a bitmap once its interval has passed, sleeping 1 s between
 * passes and 500 ms while the screen is off.
 */
package app.background;

import com.nordevo.stopwatch.R;

import analytics.service.ClickDebouncer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.widget.RemoteViews;

import background.DialBackground;


import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.clock.ClockActivity;
import com.nordevo.stopwatch.timer.foreground.TimerAlarmForegroundService;
import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;
import com.nordevo.stopwatch.widget.clock.ClockAndroidWidgetProvider;
import com.nordevo.stopwatch.widget.clock.ClockWidgetService;

import app.clockface.ClockFace;
import app.ui.dial.DialPainter;

import clock.hands.HandsDrawer;

import java.util.Calendar;

import androidx.core.app.NotificationManagerCompat;

import connection.TimerServiceConnection;

import prefs.PreferenceStorage;

import timer.TimerNotifications;

import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import widget.clock.config.ClockFaceDrawer;
import widget.clock.config.ClockWidgetParams;

/**
 * Runs one of several small jobs picked by kind, each casting target to the type that job needs. A
 * target of the wrong type fails with ClassCastException: 0 counts the timer down, 1 redraws the
 * clock widgets and 16 fades out the full-screen clock's back control.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; a value other than 0, 1 or 16 matches no case, so run returns
     * without doing anything.
     */
    public final int kind;
    /**
     * The object the selected job reads and mutates; its runtime type must match what that kind
     * casts to.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The try lets InterruptedException from Thread.sleep, a checked exception, leave run
        // unchecked through rethrow.
        try {
            switch (kind) {
                case 0:
                    TimerForegroundService timerForegroundService = (TimerForegroundService) target;
                    // Blocks the calling thread for the timer's whole run; it ends only by the
                    // stop flag, by reaching zero or by an exception.
                    while (true) {
                        timerForegroundService = (TimerForegroundService) target;
                        // The stop flag is checked first on every pass, so a stop requested
                        // elsewhere cancels the ongoing notification and returns without ever
                        // starting the alarm.
                        if (timerForegroundService.isStopped) {
                            TimerNotifications activeNotifications = timerForegroundService.timerNotifications;
                            if (activeNotifications != null) {
                                activeNotifications.notificationManager.cancel(null, 3741638);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("timerNotifications");
                                throw null;
                            }
                        }
                        // Remaining time drops by the real time since startTime, which is then
                        // reset, so sleep jitter does not add up. For example, a pass 9 ms after
                        // the last one takes 5000 down to 4991 even though only 7 ms of sleep was
                        // requested.
                        timerForegroundService.remainingMillis -= System.currentTimeMillis() - timerForegroundService.startTime;
                        timerForegroundService.startTime = System.currentTimeMillis();
                        // The value can go below zero here; the finish path later sets it to
                        // exactly 0.
                        if (timerForegroundService.remainingMillis <= 0) {
                            break;
                        }
                        // elapsedMillis holds the time of the last tick post rather than an
                        // elapsed span, so ticks reach the listener at most once per 19 ms.
                        if (!timerForegroundService.isStopped && System.currentTimeMillis() - timerForegroundService.elapsedMillis >= 19) {
                            TimerServiceConnection listener = timerForegroundService.pendingAction;
                            if (listener != null) {
                                long remaining = timerForegroundService.remainingMillis;
                                if (remaining > -1) {
                                    // The tick carries a snapshot of the remaining time and is
                                    // posted to the listener's handler, so the receiving side
                                    // handles it on that handler's thread.
                                    ClickDebouncer mainHandler = listener.target;
                                    ((Handler) mainHandler.handler).post(new TimerTickTask(mainHandler, remaining));
                                }
                            }
                            // Updated even when no listener is attached, so the throttle keeps its
                            // rhythm once a listener appears.
                            timerForegroundService.elapsedMillis = System.currentTimeMillis();
                        }
                        // totalMillis is the time of the last notification refresh; refreshing at
                        // most every 399 ms keeps notification updates far rarer than ticks.
                        if (!timerForegroundService.isStopped && System.currentTimeMillis() - timerForegroundService.totalMillis >= 399) {
                            TimerNotifications progressNotifications = timerForegroundService.timerNotifications;
                            if (progressNotifications != null) {
                                progressNotifications.updateNotification(timerForegroundService.remainingMillis);
                                timerForegroundService.totalMillis = System.currentTimeMillis();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("timerNotifications");
                                throw null;
                            }
                        }
                        // An interrupt during this sleep throws InterruptedException, which ends
                        // the loop through the catch below.
                        Thread.sleep(7);
                    }
                    // Clamps any overshoot so the final state and the final tick both report zero
                    // rather than a negative value.
                    timerForegroundService.remainingMillis = 0;
                    // A final zero tick lets an attached listener see the countdown end.
                    TimerServiceConnection finishListener = timerForegroundService.pendingAction;
                    if (finishListener != null) {
                        if (0 > -1) {
                            ClickDebouncer finishHandler = finishListener.target;
                            ((Handler) finishHandler.handler).post(new TimerTickTask(finishHandler, 0));
                        }
                    }
                    // timerName must be set before the countdown finishes; if it is unset the
                    // branch throws before the alarm starts.
                    String timerName = timerForegroundService.timerName;
                    if (timerName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timerName");
                        throw null;
                    }
                    Uri uri = timerForegroundService.ringtoneUri;
                    // The alarm service receives the timer name and the ringtone as a string, or
                    // null when no ringtone URI is set.
                    Intent intent = new Intent(timerForegroundService, TimerAlarmForegroundService.class);
                    intent.putExtra("timer_name", timerName);
                    intent.putExtra("ringtone", uri != null ? uri.toString() : null);
                    ResourceUtils.startForegroundService(timerForegroundService, intent);
                    // Marking the service stopped after starting the alarm tells other code the
                    // countdown is over.
                    timerForegroundService.isStopped = true;
                    TimerNotifications finishNotifications = timerForegroundService.timerNotifications;
                    if (finishNotifications != null) {
                        finishNotifications.notificationManager.cancel(null, 3741638);
                        // The ongoing notification is cancelled before foreground mode is dropped
                        // and the service stops itself.
                        timerForegroundService.stopForeground(1);
                        timerForegroundService.stopSelf();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timerNotifications");
                    throw null;
                case 1:
                    // The target is cast again on every pass of this loop.
                    while (true) {
                        ClockWidgetService widgetService = (ClockWidgetService) target;
                        // destroyed may be set elsewhere or below when no widgets remain; the next
                        // pass then cancels the widget notification and returns.
                        if (widgetService.destroyed) {
                            NotificationManagerCompat notificationManagerHolder = widgetService.notificationManager;
                            if (notificationManagerHolder != null) {
                                notificationManagerHolder.cancel(null, 374163348);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                                throw null;
                            }
                        }
                        PowerManager powerManager = widgetService.powerManager;
                        if (powerManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("powerManager");
                            throw null;
                        } else if (!powerManager.isInteractive()) {
                            Thread.sleep(500);
                        } else {
                            System.currentTimeMillis();
                            AppWidgetManager appWidgetManager = widgetService.appWidgetManager;
                            if (appWidgetManager != null) {
                                // Ids of every placed widget of this provider, which may be empty.
                                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(widgetService, ClockAndroidWidgetProvider.class));
                                // Redraw every initialized widget whose update interval has passed
                                for (int i : appWidgetIds) {
                                    // Params are cached per widget id and built lazily from that
                                    // widget's own preferences file. Widgets not yet marked
                                    // initialized are skipped and checked again on each pass.
                                    if (!widgetService.pendingUpdates.containsKey(Integer.valueOf(i))) {
                                        SharedPreferences sharedPreferences = widgetService.getSharedPreferences("clock_widget_params_" + i, 0);
                                        if (!sharedPreferences.getBoolean("initialized", false)) {
                                            continue;
                                        }
                                        widgetService.pendingUpdates.put(Integer.valueOf(i), new ClockWidgetParams(widgetService, sharedPreferences));
                                    }
                                    Object obj = widgetService.pendingUpdates.get(Integer.valueOf(i));
                                    Intrinsics.checkNotNull(obj);
                                    ClockWidgetParams clockWidgetParams = (ClockWidgetParams) obj;
                                    // Per-widget throttle: a widget is redrawn only when its own
                                    // interval has passed since lastTick, and lastTick is set only
                                    // after a successful update.
                                    if (System.currentTimeMillis() - clockWidgetParams.lastTick >= clockWidgetParams.updateIntervalMs) {
                                        PreferenceStorage widgetPrefs = clockWidgetParams.storage;
                                        // A stored size of 0 means the pixel size is not yet
                                        // known, so it is derived from the widget options.
                                        int size = ((SharedPreferences) widgetPrefs.prefs).getInt("size", 0);
                                        if (size == 0) {
                                            AppWidgetManager appWidgetManager2 = widgetService.appWidgetManager;
                                            if (appWidgetManager2 != null) {
                                                Bundle appWidgetOptions = appWidgetManager2.getAppWidgetOptions(i);
                                                int maxHeight = appWidgetOptions.getInt("appWidgetMaxHeight");
                                                // The size is the smaller of minimum width and
                                                // maximum height, scaled by density. For example,
                                                // 110 and 180 at density 2.75 give 302 px. It is
                                                // committed so later passes skip this step.
                                                size = (int) (Math.min(appWidgetOptions.getInt("appWidgetMinWidth"), maxHeight) * widgetService.density);
                                                SharedPreferences.Editor editor = ((SharedPreferences) widgetPrefs.prefs).edit();
                                                editor.putInt("size", size);
                                                editor.commit();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("appWidgetManager");
                                                throw null;
                                            }
                                        }
                                        ClockFaceDrawer clockFaceDrawer = clockWidgetParams.renderer;
                                        Bitmap backBuffer;
                                        // Size can still be 0 if the options report 0; the current
                                        // back buffer is then pushed without drawing.
                                        if (size == 0) {
                                            backBuffer = clockFaceDrawer.backBuffer;
                                        } else {
                                            DialPainter handsCoverRenderer = clockFaceDrawer.handsCoverRenderer;
                                            HandsDrawer handsRenderer = clockFaceDrawer.handsRenderer;
                                            ClockFace dialRenderer = clockFaceDrawer.dialRenderer;
                                            DialBackground borderRenderer = clockFaceDrawer.borderRenderer;
                                            // scale records the size the buffer was made for. A
                                            // change resizes all four renderers and allocates a
                                            // new bitmap; otherwise the existing bitmap is cleared
                                            // to transparent and reused.
                                            if (clockFaceDrawer.scale != size) {
                                                clockFaceDrawer.scale = size;
                                                borderRenderer.setSize(size, size);
                                                dialRenderer.setSize(size, size);
                                                handsRenderer.onSizeChanged(size, size);
                                                handsCoverRenderer.onSizeChanged(size, size);
                                                clockFaceDrawer.backBuffer = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                                            } else {
                                                clockFaceDrawer.backBuffer.eraseColor(0);
                                            }
                                            Canvas canvas = new Canvas(clockFaceDrawer.backBuffer);
                                            ClockWidgetParams params = clockFaceDrawer.params;
                                            // The optional background is a filled circle of radius
                                            // 0.47 times the size at the center, followed by the
                                            // border. The dial, hands and cover then follow in
                                            // that order, each over the last.
                                            if (params.drawBackground) {
                                                float f = size;
                                                float center = 0.5f * f;
                                                canvas.drawCircle(center, center, f * 0.47f, clockFaceDrawer.paint);
                                                borderRenderer.draw(canvas);
                                            }
                                            dialRenderer.draw(canvas);
                                            ClockHandsView.ClockHandsMode mode = ClockHandsView.ClockHandsMode.PLAY;
                                            long now = System.currentTimeMillis();
                                            Calendar calendar = clockFaceDrawer.calendar;
                                            calendar.setTimeInMillis(now);
                                            // Hands take milliseconds since midnight. For example,
                                            // 14:05:30 gives (300 + 50400 + 30) × 1000 = 50730000.
                                            // With battery saving, seconds are dropped, so only
                                            // hours and minutes move.
                                            int seconds = params.batterySaving ? 0 : calendar.get(Calendar.SECOND);
                                            handsRenderer.drawHands(canvas, mode, (calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.HOUR_OF_DAY) * 3600 + seconds) * 1000L);
                                            handsCoverRenderer.draw(canvas);
                                            backBuffer = clockFaceDrawer.backBuffer;
                                        }
                                        // The click intent is built once per widget and kept in
                                        // its params; the widget id as request code keeps one
                                        // pending intent, and its extra, per widget.
                                        if (clockWidgetParams.pendingIntent == null) {
                                            Intent intent2 = new Intent();
                                            intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                                            intent2.setClass(widgetService, ClockAndroidWidgetProvider.class);
                                            intent2.putExtra("appWidgetId", i);
                                            clockWidgetParams.pendingIntent = PendingIntent.getBroadcast(widgetService, i, intent2, 201326592);
                                        }
                                        PendingIntent pendingIntent = clockWidgetParams.pendingIntent;
                                        if (pendingIntent != null) {
                                            RemoteViews remoteViews = new RemoteViews("com.nordevo.stopwatch", R.layout.clock_widget);
                                            remoteViews.setImageViewBitmap(R.id.widget_image, backBuffer);
                                            remoteViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent);
                                            AppWidgetManager appWidgetManager3 = widgetService.appWidgetManager;
                                            if (appWidgetManager3 != null) {
                                                appWidgetManager3.updateAppWidget(i, remoteViews);
                                                // lastTick is stamped only after the widget manager
                                                // accepts the update, so the next redraw waits a
                                                // full interval from this point.
                                                clockWidgetParams.lastTick = System.currentTimeMillis();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("appWidgetManager");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("pendingIntent");
                                            throw null;
                                        }
                                    } else {
                                        // Widgets whose interval has not passed are left untouched
                                        // on this pass.
                                        continue;
                                    }
                                }
                                // With no widgets placed, the service marks itself destroyed and
                                // stops. The loop still sleeps once, and the next pass takes the
                                // destroyed branch and returns.
                                if (appWidgetIds.length == 0) {
                                    widgetService.destroyed = true;
                                    widgetService.stopForeground(1);
                                    widgetService.stopSelf();
                                }
                                System.currentTimeMillis();
                                // One second between passes caps redraws at about once per second,
                                // whatever interval a widget asks for.
                                Thread.sleep(1000);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appWidgetManager");
                                throw null;
                            }
                        }
                    }
                case 16:
                    ClockActivity clockActivity = (ClockActivity) target;
                    // Reverses the animator only when it has not already been reversed. The flag
                    // flip makes later runs no-ops until other code clears it, so repeated posts
                    // cannot play the animation back.
                    if (!clockActivity.animationReversed) {
                        clockActivity.animator.reverse();
                        clockActivity.animationReversed = !clockActivity.animationReversed;
                        return;
                    }
                    return;
            }
        } catch (Throwable error) {
            // Any throwable, including InterruptedException from the sleeps, is rethrown as it is,
            // without wrapping.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // declared return type only lets callers write "throw rethrow(...)"; the method never
        // returns.
        throw (T) thrown;
    }
}
