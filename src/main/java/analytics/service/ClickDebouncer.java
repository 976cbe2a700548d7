/*
 * Binds to the timer service for the tab's lifetime and holds what its ticks need: a main-thread
 * handler, the listener that receives the remaining time, and the time of the last stop.
 */
package analytics.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

import connection.TimerServiceConnection;
import kotlin.jvm.functions.Function1;
import services.AppServices;

/**
 * The timer tab's client of TimerForegroundService: it owns the service connection and a main-thread
 * handler, and hands each remaining time the service posts to listener. lastMillis is stamped when
 * the tab stops the service, so late ticks can be dropped.
 */
public final class ClickDebouncer {
    public long lastMillis;
    public final TimerServiceConnection serviceConnection = new TimerServiceConnection(this);
    /**
     * Built on the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts null; the tab assigns it.
     */
    public Function1 listener;

    /**
     * Binds without creating the service, so a tab rebuilt while a countdown runs follows it; play
     * binds again once it starts the service.
     */
    public ClickDebouncer() {
        Context context = AppServices.appContext();
        context.bindService(new Intent(context, TimerForegroundService.class), serviceConnection, 0);
    }

    /** Called when the tab's view goes. */
    public void unbind() {
        // Pairs with the bind in the constructor; calling it a second time makes unbindService
        // throw IllegalArgumentException because the connection is no longer registered.
        AppServices.appContext().unbindService(serviceConnection);
    }
}
