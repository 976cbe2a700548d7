/*
 * Binder returned to bound clients, giving them direct access to the TimerForegroundService
 * instance through its field.
 */
package app.background;

import android.os.Binder;

import com.nordevo.stopwatch.timer.foreground.TimerForegroundService;

public final class TimerBinder extends Binder {
    public final TimerForegroundService service;

    public TimerBinder(TimerForegroundService service) {
        super();
        this.service = service;
    }

}
