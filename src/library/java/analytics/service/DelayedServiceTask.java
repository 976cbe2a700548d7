/*
 * Runs a time-stamped callback for a component, chosen by kind. Kind 0 records the stored time on
 * a TimeRecorder owner. Any other kind finishes the owning SessionTracker's recorder at that time
 * and then clears the tracker's pending field. The owner must be the class that its kind casts to.
 */
package analytics.service;

public final class DelayedServiceTask implements Runnable {

    public final long time;
    public final Component owner;

    public final int kind;

    public DelayedServiceTask(Component component, long j, int i) {
        this.kind = i;
        this.time = j;
        this.owner = component;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TimeRecorder) this.owner).record(this.time);
                return;
            default:
                SessionTracker sessionTracker = (SessionTracker) this.owner;
                TimeRecorder timeRecorder = ((MeasurementCore) sessionTracker.host).timeRecorder;
                MeasurementCore.requireComponent(timeRecorder);
                timeRecorder.finish(this.time);
                sessionTracker.pending = null;
                return;
        }
    }
}
