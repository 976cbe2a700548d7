/*
 * Runs one of three repeating jobs on the controller's handler, chosen by action, each re-posting
 * itself only while the stopwatch runs: 0 shows elapsed time on the face every 51 ms, 1 shows it
 * on the hands every 20 ms, and any other value advances the elapsed time every 7 ms.
 */
package app.stopwatch;

public final class StopwatchTicker implements Runnable {
    public final int action;
    public final StopwatchController controller;

    public StopwatchTicker(StopwatchController stopwatchController, int i) {
        this.action = i;
        this.controller = stopwatchController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                StopwatchController stopwatchController = this.controller;
                // Face and hands update once even when stopped, then stop rescheduling.
                stopwatchController.faceView.setCurrentMillis(stopwatchController.elapsedMillis);
                if (this.controller.running) {
                    this.controller.handler.postDelayed(this, 51L);
                    return;
                }
                return;
            case 1:
                StopwatchController stopwatchController2 = this.controller;
                stopwatchController2.handsView.setCurrentMillis(stopwatchController2.elapsedMillis);
                if (this.controller.running) {
                    this.controller.handler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                StopwatchController stopwatchController3 = this.controller;
                if (stopwatchController3.running) {
                    // Adds the wall-clock time since the last tick and moves the reference
                    // forward: with startTime 1,000, now 1,007 and elapsed 500, elapsed becomes
                    // 507 and startTime becomes 1,007.
                    stopwatchController3.elapsedMillis = (System.currentTimeMillis() - this.controller.startTime) + this.controller.elapsedMillis;
                    this.controller.startTime = System.currentTimeMillis();
                    this.controller.handler.postDelayed(this, 7L);
                    return;
                }
                return;
        }
    }
}
