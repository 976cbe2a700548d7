/*
 * Binds the timer screen's root view to a TimerBinding by looking up seven required child views by
 * id. The lookups run in a fixed order and stop at the first one that finds nothing. missingId
 * always holds the id being looked up, so the NullPointerException that follows names exactly that
 * view's resource. The single INSTANCE is the function the timer fragment's binding delegate uses.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.timer.TimerButtonsView;

import databinding.TimerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import util.HandsFactory;

/**
 * Exposed as a one-argument function that takes the root View and returns the binding.
 */
public final class TimerBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared, stateless instance whose arity of 1 matches the single View argument of invoke.
     */
    public static final TimerBindingFactory INSTANCE = new TimerBindingFactory(1, TimerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/nordevo/stopwatch/databinding/FragmentTimerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Set before each lookup so that a failure names the view that was missing. For example,
        // if the dial view is absent, the message ends with the resource name of dial_view.
        int missingId = R.id.buttons_view;
        TimerButtonsView timerButtonsView = (TimerButtonsView) HandsFactory.findChildViewById(view, R.id.buttons_view);
        if (timerButtonsView != null) {
            missingId = R.id.dial_view;
            ClockDialView clockDialView = (ClockDialView) HandsFactory.findChildViewById(view, R.id.dial_view);
            if (clockDialView != null) {
                missingId = R.id.face_view;
                ClockFaceView clockFaceView = (ClockFaceView) HandsFactory.findChildViewById(view, R.id.face_view);
                if (clockFaceView != null) {
                    missingId = R.id.hands_view;
                    ClockHandsView clockHandsView = (ClockHandsView) HandsFactory.findChildViewById(view, R.id.hands_view);
                    if (clockHandsView != null) {
                        missingId = R.id.presets_button;
                        FrameLayout frameLayout = (FrameLayout) HandsFactory.findChildViewById(view, R.id.presets_button);
                        if (frameLayout != null) {
                            missingId = R.id.presets_icon;
                            ImageView imageView = (ImageView) HandsFactory.findChildViewById(view, R.id.presets_icon);
                            if (imageView != null) {
                                missingId = R.id.presets_label;
                                TextView textView = (TextView) HandsFactory.findChildViewById(view, R.id.presets_label);
                                if (textView != null) {
                                    // A root that is not a ConstraintLayout throws
                                    // ClassCastException even when every child exists, although
                                    // the cast value is not passed to the binding.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new TimerBinding(timerButtonsView, clockDialView, clockFaceView, clockHandsView, frameLayout, imageView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // resource name for the message.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    public TimerBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
