/*
 * Holds immutable lap timing plus two flags that can change as later laps are recorded.
 */
package data;

/**
 * One lap of the stopwatch: its number, the total time at the lap mark and the lap's own time,
 * marked fastest or slowest among the laps.
 */
public final class LapRecord {
    public final int number;
    public final long totalMillis;
    public final long lapMillis;
    /**
     * Both flags start false and are the only fields that can change after construction.
     */
    public boolean fastest;
    public boolean slowest;

    public LapRecord(int number, long totalMillis, long lapMillis) {
        this.number = number;
        this.totalMillis = totalMillis;
        this.lapMillis = lapMillis;
    }
}
