/*
 * Holds the stopwatch tab's views: the root, the control buttons, and the dial, face and hands.
 * Each of these is a separate view that the caller updates on its own. The constructor only stores
 * the references it is given and looks nothing up.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.stopwatch.StopwatchButtonsView;

/**
 * The views of layout fragment_stopwatch, looked up by app.stopwatch.StopwatchBindingFunction.
 */
public final class FragmentStopwatchBinding {
    public final ConstraintLayout root;
    public final StopwatchButtonsView buttonsView;
    public final ClockDialView dialView;
    public final ClockFaceView faceView;
    public final ClockHandsView handsView;

    public FragmentStopwatchBinding(ConstraintLayout root, StopwatchButtonsView buttonsView, ClockDialView dialView, ClockFaceView faceView, ClockHandsView handsView) {
        this.root = root;
        this.buttonsView = buttonsView;
        this.dialView = dialView;
        this.faceView = faceView;
        this.handsView = handsView;
    }
}
