package app.actions;

/**
 * Repeatedly copies the controller's currentMillis into one clock view on the main handler. Kind 0
 * updates the face every 51 ms, and any other kind updates the hands every 20 ms.
 */
public final class TickRunnable implements Runnable {
    public final int kind;
    public final TimerClockController controller;

    public TickRunnable(TimerClockController timerClockController, int i) {
        this.kind = i;
        this.controller = timerClockController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TimerClockController timerClockController = this.controller;
        switch (kind) {
            case 0:
                timerClockController.clockFaceView.setCurrentMillis(timerClockController.currentMillis);
                // The loop reposts itself only while running is true. Once running turns false,
                // each runnable draws one last time and stops.
                if (timerClockController.running) {
                    timerClockController.handler.postDelayed(this, 51L);
                    break;
                }
                break;
            default:
                timerClockController.clockHandsView.setCurrentMillis(timerClockController.currentMillis);
                if (timerClockController.running) {
                    timerClockController.handler.postDelayed(this, 20L);
                    break;
                }
                break;
        }
    }
}
