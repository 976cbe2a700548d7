package app.animation;

import android.view.View;

import com.nordevo.stopwatch.clock.ClockActivity;

// Click listener for ClockActivity: mode 0 toggles the animator, any other mode goes back.
public final class DialClickListener implements View.OnClickListener {

    public final int mode;
    public final ClockActivity activity;

    public DialClickListener(ClockActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClockActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Play forward from the reversed state, otherwise reverse, then flip the flag.
                final boolean reversed = activity.animationReversed;
                if (reversed) {
                    activity.animator.start();
                } else {
                    activity.animator.reverse();
                }
                // The flag flips only after the call, so it records the direction that was just
                // started.
                activity.animationReversed = !activity.animationReversed;
                return;
            }
            // Every mode except 0 closes the screen through back navigation.
            default: {
                activity.onBackPressed();
                return;
            }
        }
    }
}
