package alarm.ui;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Restarts the lock-screen alarm icon each time its animation ends, so that it loops.
 */
public final class AlarmDrawableHolder extends Animatable2Compat.AnimationCallback {
    public final AnimatedVectorDrawableCompat drawableState;

    public AlarmDrawableHolder(AnimatedVectorDrawableCompat buttonIconDrawable) {
        this.drawableState = buttonIconDrawable;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        drawableState.start();
    }
}
