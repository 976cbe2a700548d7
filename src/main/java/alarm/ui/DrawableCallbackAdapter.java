package alarm.ui;

import android.graphics.drawable.Drawable;

import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity;

import drawables.ButtonIconDrawable;

import v4.g_2;

/**
 * Drawable callback for the lock screen icon. It forwards invalidation to the icon view.
 */
public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final AlarmLockScreenActivity activity;
    public final ButtonIconDrawable drawableHolder;

    public DrawableCallbackAdapter(AlarmLockScreenActivity alarmLockScreenActivity, ButtonIconDrawable buttonIconDrawable) {
        this.activity = alarmLockScreenActivity;
        this.drawableHolder = buttonIconDrawable;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        g_2.e(drawable, "who");
        int marker = AlarmLockScreenActivity.classMarker;
        // Invalidates the held drawable, not the one passed in, so the icon view redraws what it
        // shows.
        this.activity.getBinding().iconView.invalidateDrawable(this.drawableHolder);
    }

    /**
     * Scheduling requests are dropped, so a runnable posted by the drawable never runs.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        g_2.e(drawable, "who");
        g_2.e(runnable, "what");
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        g_2.e(drawable, "who");
        g_2.e(runnable, "what");
    }
}
