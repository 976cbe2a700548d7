/*
 * Forwards drawable callbacks to a view chosen by kind: kind 0 goes to a TimerButtonsView and any
 * other kind to a StopwatchButtonsView. An invalidation request redraws the whole owning view.
 * Schedule and unschedule requests only null-check their arguments and are then dropped, so no
 * runnable is ever posted or removed through this callback.
 */
package app.actions;

import android.graphics.drawable.Drawable;

import com.nordevo.stopwatch.stopwatch.StopwatchButtonsView;
import com.nordevo.stopwatch.timer.TimerButtonsView;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallbacks implements Drawable.Callback {

    // Selects which owner the callbacks are forwarded to.
    public final int kind;

    /**
     * Cast on each invalidation to the view type that matches kind.
     */
    public final Object target;

    public DrawableCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // The whole view is invalidated, not just the drawable's bounds, so any drawable change
        // repaints every button.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "who");
                ((TimerButtonsView) this.target).invalidate();
                return;
            default:
                Intrinsics.checkNotNullParameter(drawable, "who");
                ((StopwatchButtonsView) this.target).invalidate();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // No runnable is posted and when is never read; the request ends after the null checks.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "who");
                Intrinsics.checkNotNullParameter(runnable, "what");
                return;
            default:
                Intrinsics.checkNotNullParameter(drawable, "who");
                Intrinsics.checkNotNullParameter(runnable, "what");
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Nothing was scheduled, so there is nothing to remove.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "who");
                Intrinsics.checkNotNullParameter(runnable, "what");
                return;
            default:
                Intrinsics.checkNotNullParameter(drawable, "who");
                Intrinsics.checkNotNullParameter(runnable, "what");
                return;
        }
    }
}
