package app.background;

import activity.ActivityTask;
import activity.PendingAction;

import analytics.service.KeysWriter;
import analytics.service.MainHandler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;

import androidx.lifecycle.E;
import androidx.lifecycle.m_2;
import androidx.lifecycle.w_2;

import app.compat.ContextHelper;

import border.BorderPainter;

import callbacks.PaintFactory;

import collections.HandsFactory;
import collections.IntArrayList;
import collections.ReadOnlyList;

import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.clock.ClockActivity;
import com.nordevo.stopwatch.timer.foreground.TimerAlarmForegroundService;
import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;
import com.nordevo.stopwatch.widget.clock.ClockAndroidWidgetProvider;
import com.nordevo.stopwatch.widget.clock.ClockWidgetService;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.dial.DialPainter;

import drag.DragHelper;

import emoji.EmojiMetadata;

import endicons.DropdownDelegate;
import endicons.IconDelegate;

import errors.Failures;

import executors.SerialExecutor;

import app.clockface.ClockFace;

import files.FileMapper;

import fontloader.FontMetadataLoader;

import fonts.FontResult;

import clock.hands.HandsDrawer;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import jobs.TaskRunnable;

import metadata.KeyValueMap;
import metadata.MetadataStore;

import notify.NotificationManagerHolder;

import services.AppServices;

import sheets.SettleRunnable;

import storage.PreferenceStore;

import support.MetadataTarget;

import tasks.TaskQueue;

import timer.TimerCallback;

import trace.TraceMethods;

import typeface.TypefaceFactory;

import ui.NotificationHelper;
import ui.ScreenHost;
import ui.ScreenState;

import util.ResourceUtils;

import v4.Intrinsics;

import widget.clock.config.ClockFaceDrawer;
import widget.clock.config.ClockWidgetParams;

/**
 * Runs one of several small jobs picked by kind, each casting target to the type that job needs. A
 * target of the wrong type fails with ClassCastException, and any kind above 16 falls through to
 * the key-writing job in default.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Loads the font for target and hands the result to its callback. Every outcome, success or
     * failure, ends in cleanUp().
     */
    private final void loadFontsAndNotify() {
        FontMetadataLoader fetcher = (FontMetadataLoader) target;
        FontMetadataLoader service = fetcher;
        Object lock = service.lock;
        // A callback already gone at the start means nobody waits for the result, so the fetch is
        // skipped entirely.
        synchronized (lock) {
            if (service.callback == null) {
                return;
            }
        }
        try {
            FontResult result = service.fetchFont();
            int statusCode = result.resultCode;
            if (statusCode == 2) {
                Object lock2 = service.lock;
                synchronized (lock2) {}
            }
            // Any status other than 0 becomes an exception, so it reaches onFailed through the
            // outer catch.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            EmojiMetadata metadata;
            try {
                Method method = TraceMethods.traceMethod;
                // Both trace sections are nested, and each catch ends its own section before
                // rethrowing. A failure inside the inner one therefore ends both sections exactly
                // once.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                AppServices appServices = service.services;
                Context context = service.context;
                appServices.getClass();
                FontResult[] requests = {result};
                Typeface typeface = TypefaceFactory.impl.createTypeface(context, requests, 0);
                MappedByteBuffer buffer = FileMapper.map(service.context, result.uri);
                // The font and its mapped file are both needed to build the metadata, so either
                // one missing counts as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, HandsFactory.readMetadata(buffer));
                } catch (Throwable error) {
                    Method method2 = TraceMethods.traceMethod;
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
            } catch (Throwable error) {
                Method method1 = TraceMethods.traceMethod;
                Trace.endSection();
                throw error;
            }
            Trace.endSection();
            // The callback is read and called under the lock, so it can't be cleared between the
            // null check and the call.
            synchronized (service.lock) {
                PaintFactory callback = service.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            service.cleanUp();
        } catch (Throwable error) {
            synchronized (service.lock) {
                PaintFactory callback = service.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            service.cleanUp();
        }
    }

    @Override
    public final void run() {
        // Thread.sleep throws InterruptedException, so an interrupt ends either polling loop
        // through this catch.
        try {
            switch (kind) {
                case 0:
                    TimerForegroundService timerForegroundService = (TimerForegroundService) target;
                    // Polls roughly every 7 ms until the time runs out or the service is stopped.
                    while (true) {
                        timerForegroundService = (TimerForegroundService) target;
                        if (timerForegroundService.isStopped) {
                            TimerNotifications activeNotifications = timerForegroundService.timerNotifications;
                            if (activeNotifications != null) {
                                ((NotificationManagerHolder) activeNotifications.notificationManager).manager.cancel(null, 3741638);
                                return;
                            } else {
                                Intrinsics.h("timerNotifications");
                                throw null;
                            }
                        }
                        // Subtracts the wall time since the previous pass. For example, 5000 ms
                        // left with 8 ms elapsed leaves 4992 ms, and startTime moves to now.
                        timerForegroundService.remainingMillis -= System.currentTimeMillis() - timerForegroundService.startTime;
                        timerForegroundService.startTime = System.currentTimeMillis();
                        // Leaves on zero or below. The overshoot is clamped to 0 after the loop,
                        // so listeners never see a negative count.
                        if (timerForegroundService.remainingMillis <= 0) {
                            break;
                        }
                        // Ticks go to the listener at most about once every 19 ms, posted through
                        // its handler rather than called on this thread.
                        if (!timerForegroundService.isStopped && System.currentTimeMillis() - timerForegroundService.elapsedMillis >= 19) {
                            TimerCallback listener = timerForegroundService.pendingAction;
                            if (listener != null) {
                                long remaining = timerForegroundService.remainingMillis;
                                if (remaining > -1) {
                                    MainHandler mainHandler = (MainHandler) listener.target;
                                    ((Handler) mainHandler.handler).post(new TimerTickTask(mainHandler, remaining));
                                }
                            }
                            timerForegroundService.elapsedMillis = System.currentTimeMillis();
                        }
                        // The notification is refreshed far less often, at most about once every
                        // 399 ms.
                        if (!timerForegroundService.isStopped && System.currentTimeMillis() - timerForegroundService.totalMillis >= 399) {
                            TimerNotifications progressNotifications = timerForegroundService.timerNotifications;
                            if (progressNotifications != null) {
                                progressNotifications.showRemaining(timerForegroundService.remainingMillis);
                                timerForegroundService.totalMillis = System.currentTimeMillis();
                            } else {
                                Intrinsics.h("timerNotifications");
                                throw null;
                            }
                        }
                        Thread.sleep(7);
                    }
                    timerForegroundService.remainingMillis = 0;
                    TimerCallback finishListener = timerForegroundService.pendingAction;
                    if (finishListener != null) {
                        if (0 > -1) {
                            MainHandler finishHandler = (MainHandler) finishListener.target;
                            ((Handler) finishHandler.handler).post(new TimerTickTask(finishHandler, 0));
                        }
                    }
                    String timerName = timerForegroundService.timerName;
                    if (timerName == null) {
                        Intrinsics.h("timerName");
                        throw null;
                    }
                    Uri uri = timerForegroundService.ringtoneUri;
                    // The alarm service gets the timer name and the ringtone as a string, or null
                    // when no ringtone is set.
                    Intent intent = new Intent(timerForegroundService, TimerAlarmForegroundService.class);
                    intent.putExtra("timer_name", timerName);
                    intent.putExtra("ringtone", uri != null ? uri.toString() : null);
                    ResourceUtils.startForegroundService(timerForegroundService, intent);
                    // Marked stopped before the notification is cancelled and the service stops
                    // itself.
                    timerForegroundService.isStopped = true;
                    TimerNotifications finishNotifications = timerForegroundService.timerNotifications;
                    if (finishNotifications != null) {
                        ((NotificationManagerHolder) finishNotifications.notificationManager).manager.cancel(null, 3741638);
                        timerForegroundService.stopForeground(1);
                        timerForegroundService.stopSelf();
                        return;
                    }
                    Intrinsics.h("timerNotifications");
                    throw null;
                case 1:
                    // Screen off: checks again every 500 ms without drawing. Screen on: one pass
                    // over all widgets, then a 1000 ms pause.
                    while (true) {
                        ClockWidgetService widgetService = (ClockWidgetService) target;
                        if (widgetService.destroyed) {
                            NotificationManagerHolder notificationManagerHolder = widgetService.notifications;
                            if (notificationManagerHolder != null) {
                                notificationManagerHolder.manager.cancel(null, 374163348);
                                return;
                            } else {
                                Intrinsics.h("notificationManager");
                                throw null;
                            }
                        }
                        PowerManager powerManager = widgetService.powerManager;
                        if (powerManager == null) {
                            Intrinsics.h("powerManager");
                            throw null;
                        } else if (!powerManager.isInteractive()) {
                            Thread.sleep(500);
                        } else {
                            System.currentTimeMillis();
                            AppWidgetManager appWidgetManager = widgetService.appWidgetManager;
                            if (appWidgetManager != null) {
                                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(widgetService, ClockAndroidWidgetProvider.class));
                                // Redraw every initialized widget whose update interval has passed
                                for (int i : appWidgetIds) {
                                    // Parameters are cached per widget id. A widget whose prefs
                                    // aren't initialized yet is left out of the cache, so it is
                                    // checked again on the next pass.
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
                                    // Each widget redraws on its own interval, measured from its
                                    // lastTick.
                                    if (System.currentTimeMillis() - clockWidgetParams.lastTick >= clockWidgetParams.updateIntervalMs) {
                                        PreferenceStore widgetPrefs = clockWidgetParams.storage;
                                        int size = ((SharedPreferences) widgetPrefs.prefs).getInt("size", 0);
                                        // A size of 0 means none is stored yet. It is computed
                                        // from the widget options and saved with commit(), so the
                                        // next pass reads it back.
                                        if (size == 0) {
                                            AppWidgetManager appWidgetManager2 = widgetService.appWidgetManager;
                                            if (appWidgetManager2 != null) {
                                                Bundle appWidgetOptions = appWidgetManager2.getAppWidgetOptions(i);
                                                int maxHeight = appWidgetOptions.getInt("appWidgetMaxHeight");
                                                // The smaller of min width and max height, converted
                                                // to pixels. For example, 110 and 180 at density 2.0
                                                // gives 220.
                                                size = (int) (Math.min(appWidgetOptions.getInt("appWidgetMinWidth"), maxHeight) * widgetService.density);
                                                SharedPreferences.Editor editor = ((SharedPreferences) widgetPrefs.prefs).edit();
                                                editor.putInt("size", size);
                                                editor.commit();
                                            } else {
                                                Intrinsics.h("appWidgetManager");
                                                throw null;
                                            }
                                        }
                                        ClockFaceDrawer clockFaceDrawer = clockWidgetParams.renderer;
                                        Bitmap backBuffer;
                                        // When the size is still 0, nothing is drawn and the
                                        // previous back buffer is sent as it is.
                                        if (size == 0) {
                                            backBuffer = clockFaceDrawer.backBuffer;
                                        } else {
                                            DialPainter handsCoverRenderer = clockFaceDrawer.handsCoverRenderer;
                                            HandsDrawer handsRenderer = clockFaceDrawer.handsRenderer;
                                            ClockFace dialRenderer = clockFaceDrawer.dialRenderer;
                                            BorderPainter borderRenderer = clockFaceDrawer.borderRenderer;
                                            // The bitmap and all painters are resized only when
                                            // the size changes. Otherwise the same bitmap is
                                            // cleared to transparent and reused.
                                            if (clockFaceDrawer.size != size) {
                                                clockFaceDrawer.size = size;
                                                borderRenderer.resize(size, size);
                                                dialRenderer.resize(size, size);
                                                handsRenderer.resize(size, size);
                                                handsCoverRenderer.resize(size, size);
                                                clockFaceDrawer.backBuffer = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                                            } else {
                                                clockFaceDrawer.backBuffer.eraseColor(0);
                                            }
                                            Canvas canvas = new Canvas(clockFaceDrawer.backBuffer);
                                            ClockWidgetParams params = clockFaceDrawer.params;
                                            if (params.drawBackground) {
                                                float f = size;
                                                // Background circle centered in the square with
                                                // radius 0.47 of its side. For example, side 220
                                                // gives center 110 and radius 103.4.
                                                float center = 0.5f * f;
                                                canvas.drawCircle(center, center, f * 0.47f, clockFaceDrawer.paint);
                                                borderRenderer.draw(canvas);
                                            }
                                            dialRenderer.draw(canvas);
                                            ClockHandsView.ClockHandsMode mode = ClockHandsView.ClockHandsMode.PLAY;
                                            long now = System.currentTimeMillis();
                                            Calendar calendar = clockFaceDrawer.calendar;
                                            calendar.setTimeInMillis(now);
                                            int seconds = params.hideSeconds ? 0 : calendar.get(Calendar.SECOND);
                                            // Milliseconds since midnight. For example, 13:45:30
                                            // gives (45*60 + 13*3600 + 30) * 1000 = 49530000. With
                                            // hideSeconds on, the seconds term is 0.
                                            handsRenderer.drawHands(canvas, mode, (calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.HOUR_OF_DAY) * 3600 + seconds) * 1000L);
                                            handsCoverRenderer.draw(canvas);
                                            backBuffer = clockFaceDrawer.backBuffer;
                                        }
                                        // The click intent is built once per widget and kept in
                                        // its params.
                                        if (clockWidgetParams.pendingIntent == null) {
                                            Intent intent2 = new Intent();
                                            intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                                            intent2.putExtra("appWidgetId", i);
                                            clockWidgetParams.pendingIntent = PendingIntent.getBroadcast(widgetService, 0, intent2, 201326592);
                                        }
                                        PendingIntent pendingIntent = clockWidgetParams.pendingIntent;
                                        if (pendingIntent != null) {
                                            RemoteViews remoteViews = new RemoteViews("com.nordevo.stopwatch", 2131427463);
                                            remoteViews.setImageViewBitmap(2131230921, backBuffer);
                                            remoteViews.setOnClickPendingIntent(2131231065, pendingIntent);
                                            AppWidgetManager appWidgetManager3 = widgetService.appWidgetManager;
                                            if (appWidgetManager3 != null) {
                                                appWidgetManager3.updateAppWidget(i, remoteViews);
                                                // lastTick moves only after a successful update, so
                                                // the interval is counted from the last push.
                                                clockWidgetParams.lastTick = System.currentTimeMillis();
                                            } else {
                                                Intrinsics.h("appWidgetManager");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.h("pendingIntent");
                                            throw null;
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                                // With no widgets left, the service stops itself. The loop still
                                // sleeps once, then the destroyed check cancels the notification
                                // and returns.
                                if (appWidgetIds.length == 0) {
                                    widgetService.destroyed = true;
                                    widgetService.stopForeground(1);
                                    widgetService.stopSelf();
                                }
                                ReadOnlyList idList = new IntArrayList(appWidgetIds);
                                System.currentTimeMillis();
                                idList.toString();
                                Thread.sleep(1000);
                            } else {
                                Intrinsics.h("appWidgetManager");
                                throw null;
                            }
                        }
                    }
                case 2:
                    ((CarouselLayoutManager) target).p0();
                    return;
                case 3:
                    TaskQueue taskQueue = (TaskQueue) target;
                    taskQueue.getClass();
                    TaskRunnable taskRunnable = new TaskRunnable(6, taskQueue);
                    ((SerialExecutor) taskQueue.executor).execute(taskRunnable);
                    return;
                case 4:
                    View view = (View) target;
                    ContextHelper.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                    return;
                case 5:
                    loadFontsAndNotify();
                    return;
                case 6:
                    E owner = (E) target;
                    Intrinsics.e(owner, "this$0");
                    int resumed = owner.r;
                    w_2 registry = owner.v;
                    // ON_PAUSE is checked first. Setting s here lets the ON_STOP check below fire
                    // in the same run.
                    if (resumed == 0) {
                        owner.s = true;
                        registry.d(m_2.ON_PAUSE);
                    }
                    if (owner.q == 0 && owner.s) {
                        registry.d(m_2.ON_STOP);
                        owner.t = true;
                    }
                    return;
                case 7:
                    ScreenState screenState = (ScreenState) target;
                    ScreenHost screenHost = screenState.host;
                    Bundle bundle = screenState.savedState;
                    screenHost.stateRestorer.restore(bundle);
                    // Cleared after restoring, so the same bundle is applied only once.
                    screenState.savedState = null;
                    return;
                case 8:
                    Iterator it = ((NotificationHelper) target).listeners.iterator();
                    // Finishes quietly only when listeners is empty. Any element leads to the
                    // exception.
                    if (it.hasNext()) {
                        throw Failures.unexpectedElement(it);
                    }
                    return;
                case 9:
                    SettleRunnable settleRunnable = (SettleRunnable) target;
                    // Cleared first so another settle step can be posted while this one runs.
                    settleRunnable.pending = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                    DragHelper dragHelper = sideSheetBehavior.i;
                    // While the drag helper is still settling, this posts the next step instead of
                    // finishing.
                    if (dragHelper != null && dragHelper.isSettling()) {
                        settleRunnable.continueSettling(settleRunnable.targetState);
                        return;
                    } else if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(settleRunnable.targetState);
                        return;
                    } else {
                        return;
                    }
                case 10:
                    PendingAction pendingAction = (PendingAction) target;
                    Runnable runnable = pendingAction.runnable;
                    if (runnable != null) {
                        runnable.run();
                        // Cleared after running, so a repeated post of this action does nothing.
                        pendingAction.runnable = null;
                        return;
                    }
                    return;
                case 11:
                    ActivityTask.runTask((ActivityTask) target);
                    return;
                case 12:
                    ((com.google.android.material.timepicker.e_2) target).f();
                    return;
                case 13:
                    ((IconDelegate) target).updateIcon(true);
                    return;
                case 14:
                    DropdownDelegate dropdownDelegate = (DropdownDelegate) target;
                    boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                    dropdownDelegate.updateIcon(isPopupShowing);
                    // The showing state is recorded only after the icon has been updated to match
                    // it.
                    dropdownDelegate.popupShowing = isPopupShowing;
                    return;
                case 15:
                    ((TextInputLayout) target).t.requestLayout();
                    return;
                case 16:
                    ClockActivity clockActivity = (ClockActivity) target;
                    // Reverses the animation only when the flag is clear. Flipping the flag makes
                    // further runs do nothing while it stays set.
                    if (!clockActivity.animationReversed) {
                        clockActivity.animator.reverse();
                        clockActivity.animationReversed = !clockActivity.animationReversed;
                        return;
                    }
                    return;
                default:
                    KeysWriter keysWriter = (KeysWriter) target;
                    AtomicReference atomicReference = (AtomicReference) keysWriter.pendingTask;
                    Map map = null;
                    // The pending task is cleared before reading, so a change arriving during this
                    // write can schedule a new one.
                    atomicReference.set(null);
                    synchronized (keysWriter) {
                        // The mark flags unwritten changes. Without it, nothing is copied or
                        // written.
                        if (((AtomicMarkableReference) keysWriter.keys).isMarked()) {
                            KeyValueMap keyValueMap = (KeyValueMap) ((AtomicMarkableReference) keysWriter.keys).getReference();
                            synchronized (keyValueMap) {
                                // The copy is taken under the map's own lock and wrapped
                                // read-only. The write below then runs outside both locks.
                                map = Collections.unmodifiableMap(new HashMap(keyValueMap.values));
                            }
                            ((AtomicMarkableReference) keysWriter.keys).set((KeyValueMap) ((AtomicMarkableReference) keysWriter.keys).getReference(), false);
                        }
                    }
                    if (map != null) {
                        MetadataTarget metadataTarget = (MetadataTarget) keysWriter.writer;
                        ((MetadataStore) metadataTarget.store).writeKeys((String) metadataTarget.sessionId, map, keysWriter.isInternal);
                        return;
                    }
                    return;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
