/*
 * Holds the stopwatch's running state, elapsed time and lap bookkeeping, which
 * StopwatchClickListener edits and the three StopwatchTicker runnables read and advance on a
 * main-thread handler. The constructor wires the button listeners and applies the current skin.
 * After that, skin and colour scheme changes are pushed to its four views and the lap list.
 */
package app.stopwatch;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.stopwatch.StopwatchButtonsView;

import app.actions.AnimatorUpdateCallback;
import app.actions.LongEvaluator;

import theme.ColorScheme;

import data.LapRecord;

import app.clockface.FaceStyle;

import analytics.service.LapList;

import kotlin.jvm.internal.Intrinsics;

import services.AppServices;

import theme.ColorSchemeListener;
import settings.StopwatchManager;

import theme.ClockThemeListener;

public final class StopwatchController implements ClockThemeListener, ColorSchemeListener {
    public final StopwatchButtonsView buttonsView;
    public final ClockDialView dialView;
    public final ClockFaceView faceView;
    public final LapList itemsProvider;
    public final ClockHandsView handsView;
    /**
     * Created with 0 to 0 as placeholders; reset sets the real range and duration before each
     * start.
     */
    public final ValueAnimator animator = ValueAnimator.ofObject(new LongEvaluator(1), 0L, 0L);
    /**
     * Bound to the main looper because the tickers it runs update views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock reference that the clock ticker measures from and moves forward on each tick;
     * play resets it.
     */
    public long startTime = System.currentTimeMillis();
    public final StopwatchTicker faceTicker = new StopwatchTicker(this, 0);
    public final StopwatchTicker handsTicker = new StopwatchTicker(this, 1);
    /**
     * Action codes 0, 1 and 2 select the face, hands and clock branches of StopwatchTicker.
     */
    public final StopwatchTicker clockTicker = new StopwatchTicker(this, 2);
    public boolean running = false;
    public long elapsedMillis = 0;
    public long lapStartMillis = 0;
    public int lapCount = 0;

    /**
     * Holds the lap currently flagged fastest.
     */
    public LapRecord lastLap = null;

    /**
     * Holds the lap currently flagged slowest.
     */
    public LapRecord bestLap = null;

    public StopwatchController(ClockFaceView clockFaceView, ClockHandsView clockHandsView, StopwatchButtonsView stopwatchButtonsView, ClockDialView clockDialView, LapList lapList) {
        Intrinsics.checkNotNullParameter(lapList, "itemsProvider");
        this.faceView = clockFaceView;
        this.handsView = clockHandsView;
        this.buttonsView = stopwatchButtonsView;
        this.dialView = clockDialView;
        this.itemsProvider = lapList;
        clockHandsView.setMode(ClockHandsView.ClockHandsMode.PLAY);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.addUpdateListener(new AnimatorUpdateCallback(2, this));
        stopwatchButtonsView.setPlayingState(this.running);
        stopwatchButtonsView.setPlayStopOnClickListener(new StopwatchClickListener(this, 0));
        stopwatchButtonsView.setResetOnClickListener(new StopwatchClickListener(this, 1));
        // Code 2 falls to the listener's lap branch.
        stopwatchButtonsView.setLapOnClickListener(new StopwatchClickListener(this, 2));
        onSkinChanged();
    }

    @Override // theme.ClockThemeListener
    public final void onSkinChanged() {
        ColorScheme colorScheme = AppServices.themeManager().colorScheme;
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        // The dial always uses FaceStyle.DEFAULT here; only the hand style and dial size come from
        // the stopwatch settings.
        this.dialView.setDialSkin(FaceStyle.DEFAULT, false, colorScheme);
        this.handsView.applySkins(stopwatchManager.handStyle, stopwatchManager.dialSize, false, false, colorScheme);
    }

    @Override // settings.ColorSchemeListener
    public final void onColorSchemeChanged(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        this.faceView.setColorScheme(colorScheme);
        this.handsView.setColorScheme(colorScheme);
        this.buttonsView.setButtonColor(colorScheme.primary);
        this.dialView.setColorScheme(colorScheme);
        this.itemsProvider.notifyChanged();
    }
}
