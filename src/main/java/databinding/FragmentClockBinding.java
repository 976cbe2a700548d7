/*
 * Holds the clock tab's dial, hands and fullscreen button. It has no root field, so whoever
 * inflates the layout must keep the root view itself.
 */
package databinding;

import android.widget.ImageView;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;

/**
 * The views of layout fragment_clock, looked up by app.animation.ClockBindingFunction.
 */
public final class FragmentClockBinding {
    public final ClockDialView clockDial;
    public final ClockHandsView clockHands;
    public final ImageView fullscreen;

    public FragmentClockBinding(ClockDialView clockDial, ClockHandsView clockHands, ImageView fullscreen) {
        this.clockDial = clockDial;
        this.clockHands = clockHands;
        this.fullscreen = fullscreen;
    }
}
