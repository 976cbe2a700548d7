/*
 * Carries a kind and a target, and runLibraryKinds performs one small job for that pair. The jobs
 * relay layout or icon updates to widgets, hand a queued task to its executor, show the soft
 * keyboard, step lifecycle events, restore saved screen state, settle a side sheet, run a pending
 * action once, load an emoji font or write changed keys. The font job is the longest: it fetches
 * the font and builds a typeface and metadata inside nested trace sections. It then reports
 * success or failure to a callback read under the target's lock. Every Throwable from a job is
 * passed to rethrow.
 */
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
    /**
     * Selects the branch in runLibraryKinds. Kinds 2 to 15 have their own case, and every other
     * value, including 0, 1 and 16, runs the default key-writing job.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind's cast; for example, kind 4 needs a View and the
     * default needs a KeysWriter.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a bad kind and target pair fails only when the job
     * runs.
     */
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
        // Every callback read below goes through this one lock, so a concurrent clear of callback
        // is seen consistently.
        Object lock = service.lock;
        // A callback already gone at the start means nobody waits for the result, so the fetch is
        // skipped entirely.
        synchronized (lock) {
            if (service.callback == null) {
                return;
            }
        }
        try {
            // The fetch runs outside the lock, so a slow fetch does not block code that sets or
            // clears the callback.
            FontResult result = service.fetchFont();
            int statusCode = result.resultCode;
            if (statusCode == 2) {
                Object lock2 = service.lock;
                synchronized (lock2) {}
            }
            // Any status other than 0 becomes an exception, so it reaches onFailed through the
            // outer catch.
            if (statusCode != 0) {
                // For example, status 1 throws with the message "fetchFonts result is not OK.
                // (1)", and status 2 fails the same way after its lock step.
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
                // The file behind result.uri is mapped into a buffer so the metadata can be read
                // from it.
                MappedByteBuffer buffer = FileMapper.map(service.context, result.uri);
                // The font and its mapped file are both needed to build the metadata, so either
                // one missing counts as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // metadata is assigned only here, so reaching the callback below means it
                    // holds the typeface and the metadata read from the buffer.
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
            // Ends the outer section on the success path; the catch blocks cover the failure
            // paths, so each begin has exactly one end.
            Trace.endSection();
            // The callback is read and called under the lock, so it can't be cleared between the
            // null check and the call.
            synchronized (service.lock) {
                PaintFactory callback = service.callback;
                if (callback != null) {
                    // onLoaded runs while the lock is held, so it must not wait on another thread
                    // that needs this lock.
                    callback.onLoaded(metadata);
                }
            }
            service.cleanUp();
        } catch (Throwable error) {
            synchronized (service.lock) {
                PaintFactory callback = service.callback;
                if (callback != null) {
                    // A throw from onLoaded also lands here, so onFailed can follow an onLoaded
                    // call for the same load.
                    callback.onFailed(error);
                }
            }
            service.cleanUp();
        }
    }

    /**
     * Runs the job for kind and sends any Throwable through rethrow. Every case returns, so
     * nothing runs after the switch.
     */
    public final void runLibraryKinds() {
        try {
            switch (kind) {
                case 2:
                    ((CarouselLayoutManager) target).p0();
                    return;
                case 3:
                    TaskQueue taskQueue = (TaskQueue) target;
                    taskQueue.getClass();
                    // A TaskRunnable of kind 6 that wraps the queue is handed to the queue's
                    // executor, which must be a SerialExecutor or the cast fails.
                    TaskRunnable taskRunnable = new TaskRunnable(6, taskQueue);
                    ((SerialExecutor) taskQueue.executor).execute(taskRunnable);
                    return;
                case 4:
                    View view = (View) target;
                    // The service is looked up from the view's own context, and flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT.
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
                    // The popup state is read once, so the icon and the recorded flag agree even
                    // if the popup changes afterwards.
                    boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                    dropdownDelegate.updateIcon(isPopupShowing);
                    // The showing state is recorded only after the icon has been updated to match
                    // it.
                    dropdownDelegate.popupShowing = isPopupShowing;
                    return;
                case 15:
                    ((TextInputLayout) target).t.requestLayout();
                    return;
                default:
                    // A run with the mark set copies and writes the whole map once and clears the
                    // mark. A following run with no new mark writes nothing.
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
                    // map stays null when nothing was marked, which skips the write.
                    if (map != null) {
                        MetadataTarget metadataTarget = (MetadataTarget) keysWriter.writer;
                        ((MetadataStore) metadataTarget.store).writeKeys((String) metadataTarget.sessionId, map, keysWriter.isInternal);
                        return;
                    }
                    return;
            }
        } catch (Throwable error) {
            // Every Throwable, including a ClassCastException from a wrong target type, is handed
            // to rethrow, and whatever it returns is thrown.
            throw rethrow(error);
        }
    }

    /** A debug listing of the widget ids that the shrinker left in the widget redraw loop (kind 1). */
    private static void listWidgetIds(int[] appWidgetIds) {
                                ReadOnlyList idList = new IntArrayList(appWidgetIds);
                                idList.toString();
    }
}
