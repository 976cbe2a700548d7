/*
 * Forwards invalidate, schedule and unschedule requests unchanged to target, cast to
 * ButtonIconDrawable, through its invalidateSelf, scheduleSelf and unscheduleSelf.
 */
package app.actions;

import drawable.ButtonIconDrawable;

/**
 * Kind 1 of app.actions.DrawableCallbacks: forwards to a drawable.ButtonIconDrawable, a class that
 * nothing in the app creates.
 */
final class DrawableCallbacks {
    /**
     * Must be a ButtonIconDrawable before any method runs, or the cast throws ClassCastException.
     */
    Object target;

    void invalidateDrawable() {
                ((ButtonIconDrawable) this.target).invalidateSelf();
    }

    void scheduleDrawable(Runnable runnable, long when) {
                ((ButtonIconDrawable) this.target).scheduleSelf(runnable, when);
    }

    void unscheduleDrawable(Runnable runnable) {
                ((ButtonIconDrawable) this.target).unscheduleSelf(runnable);
    }
}
