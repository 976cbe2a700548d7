/*
 * Drives a timer's clock display. It holds the face, hands, dial and button views and forwards
 * button clicks and time changes reported by the hands view to listeners set by its owner. It
 * shows a new time either directly or through an animation. Colour scheme changes are pushed to
 * all the views, while skin changes go to the dial and hands. While running is true, two
 * TickRunnables on the main-thread handler keep copying currentMillis into the face and hands
 * views.
 */
package app.actions;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.clockface.FaceStyle;
import app.ui.dial.DialSize;
import clock.hands.HandStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import services.AppServices;
import settings.StopwatchManager;
import theme.ColorScheme;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.timer.TimerButtonsView;

public final class TimerClockController implements theme.ClockThemeListener, theme.ColorSchemeListener {
    public final ClockFaceView clockFaceView;
    public final ClockHandsView clockHandsView;
    /**
     * The latest time shown, read by both tick runnables. setTime writes it before any animation
     * starts.
     */
    public long currentMillis;
    public final ClockDialView clockDialView;
    public final TimerButtonsView timerButtonsView;
    public final Context context;
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Set only by setPlaying. The tick loops check it on each run to decide whether to repost.
     */
    public boolean running;
    public Function0 resetClickListener;
    public TimerCallback timeChangeListener;
    public Function0 playStopClickListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Animates between two Long millisecond values using LongEvaluator. Its start and end values
     * are set in setTime before each run.
     */
    public final ValueAnimator animator = ValueAnimator.ofObject(new LongEvaluator(0), 0L, 0L);
    public final TickRunnable faceTickRunnable;
    public final TickRunnable handsTickRunnable;

    public TimerClockController(Context context, ClockFaceView clockFaceView, ClockHandsView clockHandsView, TimerButtonsView timerButtonsView, ClockDialView clockDialView, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.context = context;
        this.clockFaceView = clockFaceView;
        this.clockHandsView = clockHandsView;
        this.timerButtonsView = timerButtonsView;
        this.clockDialView = clockDialView;
        this.iconView = imageView;
        this.labelView = textView;
        this.faceTickRunnable = new TickRunnable(this, 0);
        this.handsTickRunnable = new TickRunnable(this, 1);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.addUpdateListener(new AnimatorUpdateCallback(0, this));
        timerButtonsView.setPlayStopOnClickListener(new ClickListener(this, 0));
        timerButtonsView.setResetOnClickListener(new ClickListener(this, 1));
        clockHandsView.setTimeChangedListener(new ActionCallback(0, this));
        frameLayout.setOnClickListener(new ClickListener(this, 2));
        // Applies the current skin once, so the dial and hands are styled as soon as the
        // controller exists.
        onSkinChanged();
    }

    @Override
    public void onSkinChanged() {
        ColorScheme colorScheme = AppServices.themeManager().colorScheme;
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        stopwatchManager.getClass();
        // The dial always uses FaceStyle.DEFAULT, while hand style and dial size come from the
        // stopwatch manager.
        FaceStyle faceStyle = FaceStyle.DEFAULT;
        this.clockDialView.setDialSkin(faceStyle, false, colorScheme);
        HandStyle handStyle = stopwatchManager.handStyle;
        DialSize dialSize = stopwatchManager.dialSize;
        this.clockHandsView.applySkins(handStyle, dialSize, false, false, colorScheme);
    }

    /** Applies the skin again once the controller is registered with the skin settings. */
    public final void start() {
        onSkinChanged();
    }

    public final void setPlaying(boolean z) {
        this.running = z;
        this.timerButtonsView.setPlayingState(z);
        this.clockHandsView.setMode(z ? ClockHandsView.ClockHandsMode.PLAY : ClockHandsView.ClockHandsMode.EDIT);
        // Posting both loops starts redraws at once. Stopping needs no removal, because each loop
        // ends when it next sees running as false.
        if (z) {
            this.handler.post(this.handsTickRunnable);
            this.handler.post(this.faceTickRunnable);
        }
    }

    public final void setTime(long j, long j2, boolean z) {
        this.currentMillis = j;
        if (z) {
            // Duration is 600 ms when the new time exceeds the old one by more than a minute, and
            // 300 ms otherwise. For example, 0 to 90000 gives 600, while 90000 to 0 gives 300
            // because the difference is negative.
            long j3 = j - j2 > 60000 ? 600L : 300L;
            this.animator.setDuration(j3);
            this.animator.setObjectValues(Long.valueOf(j2), Long.valueOf(j));
            this.animator.start();
            return;
        }
        this.clockFaceView.setCurrentMillis(j);
        this.clockHandsView.setCurrentMillis(j);
    }

    @Override
    public void onColorSchemeChanged(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        this.clockFaceView.setColorScheme(colorScheme);
        this.clockHandsView.setColorScheme(colorScheme);
        int i2 = colorScheme.buttonColor;
        this.timerButtonsView.setButtonColor(i2);
        this.clockDialView.setColorScheme(colorScheme);
        int i3 = colorScheme.iconColor;
        // SRC_IN tints the icon's opaque pixels with iconColor, which is also used for the label's
        // text colour.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(i3, PorterDuff.Mode.SRC_IN);
        ImageView imageView = this.iconView;
        imageView.setColorFilter(porterDuffColorFilter);
        this.labelView.setTextColor(i3);
    }
}
