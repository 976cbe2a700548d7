/*
 * Drawable callback for the lock screen's animated icon: redraw requests are forwarded to the
 * activity's iconView, while schedule and unschedule requests only check their arguments and do
 * nothing else.
 */
package alarm.ui;

import android.graphics.drawable.Drawable;

import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final AlarmLockScreenActivity activity;
    public final AnimatedVectorDrawableCompat drawableHolder;

    public DrawableCallbackAdapter(AlarmLockScreenActivity alarmLockScreenActivity, AnimatedVectorDrawableCompat buttonIconDrawable) {
        this.activity = alarmLockScreenActivity;
        this.drawableHolder = buttonIconDrawable;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        // Passes the stored drawable, not the argument; an ImageView redraws only for a drawable
        // it currently shows, so the stored drawable must be the icon's and getBinding must
        // already work.
        this.activity.getBinding().iconView.invalidateDrawable(this.drawableHolder);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
    }
}
