/*
 * Holds the timer tab's views: the control buttons, the dial, face and hands, and a FrameLayout
 * with an ImageView and a TextView. It keeps no root field, so whoever inflates the layout must
 * keep the root view. The constructor stores references only.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.timer.TimerButtonsView;

/**
 * The views of layout fragment_timer, looked up by app.actions.TimerBindingFactory.
 */
public final class TimerBinding {
    public final TimerButtonsView buttonsView;
    public final ClockDialView dialView;
    public final ClockFaceView faceView;
    public final ClockHandsView handsView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Arguments follow the field order. Only their types tell them apart, so two views of one type
     * must not be swapped.
     */
    public TimerBinding(TimerButtonsView buttonsView, ClockDialView dialView, ClockFaceView faceView, ClockHandsView handsView, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.buttonsView = buttonsView;
        this.dialView = dialView;
        this.faceView = faceView;
        this.handsView = handsView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}
