/*
 * On each animation frame, the animated value is read as milliseconds and written to a clock's
 * face and hands, and kind selects whether target is the timer's or the stopwatch's controller.
 */
package app.actions;

import android.animation.ValueAnimator;

import app.stopwatch.StopwatchController;

/**
 * Shows each animated time value on a clock's face and hands (kind 0: the timer's, kind 2: the stopwatch's).
 */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must animate Long values; any other type throws ClassCastException here.
        long millis = (Long) animator.getAnimatedValue();
        switch (this.kind) {
            case 0:
                TimerClockController timer = (TimerClockController) this.target;
                // Face and hands receive the same millis, so both show the same moment.
                timer.clockFaceView.setCurrentMillis(millis);
                timer.clockHandsView.setCurrentMillis(millis);
                return;
            // Every kind other than 0 lands here, so for those target must be a
            // StopwatchController.
            default:
                StopwatchController stopwatch = (StopwatchController) this.target;
                stopwatch.faceView.setCurrentMillis(millis);
                stopwatch.handsView.setCurrentMillis(millis);
                return;
        }
    }
}
