/*
 * Forwards one countdown tick to whatever listener the client holds when the task runs, so it
 * works with no listener set.
 */
package app.background;

import analytics.service.ClickDebouncer;

import kotlin.jvm.functions.Function1;

/**
 * Hands one remaining time from the countdown thread to the client's listener, on the main thread.
 */
public final class TimerTickTask implements Runnable {
    public final ClickDebouncer client;
    public final long millis;

    public TimerTickTask(ClickDebouncer client, long millis) {
        this.client = client;
        this.millis = millis;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction, so one set or cleared after
        // posting is the one used; null drops the tick.
        Function1 listener = client.listener;
        if (listener != null) {
            listener.invoke(millis);
        }
    }
}
