/*
 * The LapList is created with the holder; its reference never changes, only its contents.
 */
package data;

import analytics.service.LapList;

/**
 * Holds the app-wide lap list: the stopwatch fills it, the laps page and the laps badge show it.
 */
public final class StopwatchDependencies {
    public final LapList lapList = new LapList();
}
