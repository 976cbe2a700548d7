/*
 * A single-method callback that receives the current item count after each change.
 */
package analytics.service;

/**
 * Told the number of items of a LapList each time the list changes (the laps badge).
 */
public interface BadgeListener {
    void onBadgeCountChanged(int count);
}
