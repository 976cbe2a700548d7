/*
 * Drives a pair of dial and hands views as a wall clock. apply() reads the skins and the scheme
 * anew and sets the hands. A ticking loop of run() calls on a main-thread handler moves the hands
 * each second while running is true. Attaching and detaching the hands view start and stop the
 * loop. The callbacks for colour and skin changes arrive only if a caller registers this object
 * with the ThemeManager and with StopwatchManager's listeners.
 */
package widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;

import java.util.Calendar;

import services.AppServices;

import settings.StopwatchManager;

import theme.ClockThemeListener;
import theme.ColorScheme;
import theme.ColorSchemeListener;

/**
 * Shows the time of day on a dial and its hands in the chosen skins and colours, and applies them
 * again when the colour scheme or a skin changes. While running it moves the hands once a second;
 * it stops when the hands leave the window and runs again when they come back.
 */
public final class ClockWidget implements ColorSchemeListener, ClockThemeListener, Runnable, View.OnAttachStateChangeListener {
    public final ClockDialView dialView;
    public final ClockHandsView handsView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Calendar calendar = Calendar.getInstance();
    public ColorScheme colorScheme;
    public boolean running;

    public ClockWidget(ClockDialView dialView, ClockHandsView handsView) {
        this.dialView = dialView;
        this.handsView = handsView;
        handsView.setMode(ClockHandsView.ClockHandsMode.PLAY);
        // Adding the listener does not report a current attachment, so a view that is already
        // attached starts ticking only through update() or start().
        handsView.addOnAttachStateChangeListener(this);
    }

    /** Applies the scheme and the current skins to the dial and hands and shows the time. */
    public void apply(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        StopwatchManager skins = AppServices.stopwatchManager();
        dialView.setDialSkin(skins.faceStyle, false, colorScheme);
        handsView.applySkins(skins.handStyle, skins.dialSize, true, false, colorScheme);
        showTime();
    }

    /** Applies the current scheme and skins and starts the ticking. */
    public void update() {
        apply(AppServices.themeManager().colorScheme);
        start();
    }

    public void start() {
        // The running check keeps a second start() from launching a second loop.
        if (!running) {
            running = true;
            run();
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    /** Sets the hands to the milliseconds since local midnight. */
    public void showTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar fields give the wall-clock time. For example, 13:05:09 gives (13 × 60 + 5) × 60
        // + 9 = 47 109 s, so 47 109 000 ms.
        handsView.setCurrentMillis(((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
                + calendar.get(Calendar.SECOND)) * 1000L);
    }

    @Override
    public void run() {
        showTime();
        // Removing first leaves at most one pending tick, even when run() is called directly. At
        // x.300 s the next delay is 700 ms.
        handler.removeCallbacks(this);
        if (running) {
            // The next tick falls on the next full second.
            handler.postDelayed(this, 1000L - System.currentTimeMillis() % 1000L);
        }
    }

    @Override
    public void onColorSchemeChanged(ColorScheme colorScheme) {
        apply(colorScheme);
    }

    @Override
    public void onSkinChanged() {
        // Before any apply() has run, colorScheme is null, so the manager's current scheme is
        // used.
        apply(colorScheme != null ? colorScheme : AppServices.themeManager().colorScheme);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        start();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        stop();
    }
}
