/*
 * Links the timer client to the service by storing this connection in the service once bound; the
 * service then reaches target through it.
 */
package connection;

import analytics.service.ClickDebouncer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.background.TimerBinder;

/**
 * Connects the timer tab's client (target) to TimerForegroundService: once bound, the service posts
 * its ticks through this connection (its pendingAction) to target's handler.
 */
public final class TimerServiceConnection implements ServiceConnection {
    public final ClickDebouncer target;

    public TimerServiceConnection(ClickDebouncer target) {
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Any other binder, such as one from another process, is ignored, and pendingAction is
        // left unchanged.
        if (binder instanceof TimerBinder) {
            ((TimerBinder) binder).service.pendingAction = this;
        }
    }

    /**
     * Nothing is cleared here, so the service keeps this connection after a disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
