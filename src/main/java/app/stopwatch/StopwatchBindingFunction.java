/*
 * Binds the stopwatch fragment's inflated root view to a FragmentStopwatchBinding by looking up
 * its four required child views. INSTANCE is a Kotlin function reference to
 * FragmentStopwatchBinding.bind with arity 1, which StopwatchFragment hands to its
 * BindingDelegate.
 */
package app.stopwatch;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockFaceView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.stopwatch.StopwatchButtonsView;

import databinding.FragmentStopwatchBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import util.HandsFactory;

public final class StopwatchBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final StopwatchBindingFunction INSTANCE = new StopwatchBindingFunction(1, FragmentStopwatchBinding.class, "bind", "bind(Landroid/view/View;)Lcom/nordevo/stopwatch/databinding/FragmentStopwatchBinding;", 0);

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i holds the ID of the lookup in progress, so the exception below can name the first view
        // found missing.
        int i = R.id.buttons_view;
        // Lookups run in the order buttons, dial, face, hands, and the first null result skips the
        // rest: with face_view absent, i holds face_view's ID when the throw is reached.
        StopwatchButtonsView stopwatchButtonsView = (StopwatchButtonsView) HandsFactory.findChildViewById(view, R.id.buttons_view);
        if (stopwatchButtonsView != null) {
            i = R.id.dial_view;
            ClockDialView clockDialView = (ClockDialView) HandsFactory.findChildViewById(view, R.id.dial_view);
            if (clockDialView != null) {
                i = R.id.face_view;
                ClockFaceView clockFaceView = (ClockFaceView) HandsFactory.findChildViewById(view, R.id.face_view);
                if (clockFaceView != null) {
                    i = R.id.hands_view;
                    ClockHandsView clockHandsView = (ClockHandsView) HandsFactory.findChildViewById(view, R.id.hands_view);
                    if (clockHandsView != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        return new FragmentStopwatchBinding(layout, stopwatchButtonsView, clockDialView, clockFaceView, clockHandsView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Forwards arity, owner class, name, JVM signature and flags to FunctionReferenceImpl.
     */
    public StopwatchBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
