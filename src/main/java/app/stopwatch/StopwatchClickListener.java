/*
 * Handles the stopwatch's three buttons with one listener type, choosing play/stop, reset or lap
 * by the action code given at construction. Each branch logs an analytics event and then edits
 * StopwatchController's fields directly, leaving the timing itself to the controller's tickers on
 * its handler. The lap branch keeps the fastest and slowest laps flagged as laps are added.
 */
package app.stopwatch;

import android.view.View;


import data.LapRecord;

import analytics.service.LapList;

import kotlin.jvm.internal.Intrinsics;

import services.AppServices;

import util.HandsFactory;

import java.util.ArrayList;

public final class StopwatchClickListener implements View.OnClickListener {
    /**
     * 0 toggles play and stop, 1 resets, and any other value records a lap.
     */
    public final int action;
    public final StopwatchController controller;

    public StopwatchClickListener(StopwatchController stopwatchController, int i) {
        this.action = i;
        this.controller = stopwatchController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final StopwatchController stopwatchController = this.controller;
        switch (this.action) {
            case 0:
                stopwatchController.running = !stopwatchController.running;
                HandsFactory.logEvent(AppServices.analytics(), "Stopwatch", stopwatchController.running ? "Play" : "Stop");
                stopwatchController.buttonsView.setPlayingState(stopwatchController.running);
                if (stopwatchController.running) {
                    // Resetting the reference time means the clock ticker adds only time from this
                    // press on, so a paused stretch is not counted.
                    stopwatchController.startTime = System.currentTimeMillis();
                    // The tickers are posted only when starting; on stop nothing is posted, and
                    // each ticker stops rescheduling once it sees running false.
                    stopwatchController.handler.post(stopwatchController.clockTicker);
                    stopwatchController.handler.post(stopwatchController.handsTicker);
                    stopwatchController.handler.post(stopwatchController.faceTicker);
                    return;
                }
                return;
            case 1:
                HandsFactory.logEvent(AppServices.analytics(), "Stopwatch", "Reset");
                stopwatchController.running = false;
                // Longer runs get a longer sweep back to zero: 75,000 ms gives 600 ms, while
                // exactly 60,000 ms still gives 300 ms.
                long j = stopwatchController.elapsedMillis > 60000 ? 600L : 300L;
                stopwatchController.animator.setDuration(j);
                // The start value is read here, before elapsedMillis is cleared below; if the
                // clearing came first, the animation would start from zero.
                stopwatchController.animator.setObjectValues(Long.valueOf(stopwatchController.elapsedMillis), 0L);
                stopwatchController.animator.start();
                stopwatchController.elapsedMillis = 0L;
                stopwatchController.lapStartMillis = 0L;
                stopwatchController.lapCount = 0;
                stopwatchController.lastLap = null;
                stopwatchController.bestLap = null;
                stopwatchController.buttonsView.setPlayingState(stopwatchController.running);
                LapList lapList = stopwatchController.itemsProvider;
                ((ArrayList) lapList.items).clear();
                lapList.notifyChanged();
                return;
            default:
                HandsFactory.logEvent(AppServices.analytics(), "Stopwatch", "Lap");
                int i3 = stopwatchController.lapCount + 1;
                stopwatchController.lapCount = i3;
                // This branch does not check running, so a lap taken while paused is measured
                // against the frozen elapsed time.
                long lapMillis = stopwatchController.elapsedMillis - stopwatchController.lapStartMillis;
                LapRecord lapRecord = new LapRecord(i3, stopwatchController.elapsedMillis, lapMillis);
                // lastLap tracks the lap flagged fastest and bestLap the lap flagged slowest; a
                // single lap fills both and gets no flag.
                if (i3 == 1) {
                    stopwatchController.lastLap = lapRecord;
                    stopwatchController.bestLap = lapRecord;
                } else if (i3 == 2) {
                    LapRecord lapRecord2 = stopwatchController.lastLap;
                    Intrinsics.checkNotNull(lapRecord2);
                    if (lapMillis < lapRecord2.lapMillis) {
                        stopwatchController.lastLap = lapRecord;
                        lapRecord.fastest = true;
                        LapRecord lapRecord3 = stopwatchController.bestLap;
                        Intrinsics.checkNotNull(lapRecord3);
                        lapRecord3.slowest = true;
                    } else {
                        stopwatchController.bestLap = lapRecord;
                        lapRecord.slowest = true;
                        LapRecord lapRecord4 = stopwatchController.lastLap;
                        Intrinsics.checkNotNull(lapRecord4);
                        lapRecord4.fastest = true;
                    }
                } else {
                    LapRecord lapRecord5 = stopwatchController.lastLap;
                    Intrinsics.checkNotNull(lapRecord5);
                    // From the third lap on, only a strictly shorter lap takes the fastest flag
                    // and only a strictly longer one takes the slowest, so ties stay with the
                    // earlier lap.
                    if (lapMillis < lapRecord5.lapMillis) {
                        LapRecord lapRecord6 = stopwatchController.lastLap;
                        Intrinsics.checkNotNull(lapRecord6);
                        lapRecord6.fastest = false;
                        lapRecord.fastest = true;
                        stopwatchController.lastLap = lapRecord;
                    }
                    LapRecord lapRecord7 = stopwatchController.bestLap;
                    Intrinsics.checkNotNull(lapRecord7);
                    if (lapMillis > lapRecord7.lapMillis) {
                        LapRecord lapRecord8 = stopwatchController.bestLap;
                        Intrinsics.checkNotNull(lapRecord8);
                        lapRecord8.slowest = false;
                        lapRecord.slowest = true;
                        stopwatchController.bestLap = lapRecord;
                    }
                }
                LapList lapList2 = stopwatchController.itemsProvider;
                ((ArrayList) lapList2.items).add(lapRecord);
                lapList2.notifyChanged();
                // The next lap is measured from this point.
                stopwatchController.lapStartMillis = stopwatchController.elapsedMillis;
                return;
        }
    }
}
