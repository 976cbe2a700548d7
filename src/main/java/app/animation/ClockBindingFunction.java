/*
 * Builds a FragmentClockBinding from an inflated fragment root view by looking up the dial, the
 * hands and the fullscreen icon by ID. If any of them is absent it throws, naming the resource
 * that was missing. The shared BINDING_FUNCTION instance is what ClockFragment hands to its
 * BindingDelegate.
 */
package app.animation;

import com.nordevo.stopwatch.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.FragmentClockBinding;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;

import kotlin.jvm.functions.Function1;

import util.HandsFactory;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ClockBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the bind signature describe this as a reference to
     * FragmentClockBinding.bind(View).
     */
    public static final ClockBindingFunction BINDING_FUNCTION = new ClockBindingFunction(1, FragmentClockBinding.class, "bind", "bind(Landroid/view/View;)Lcom/nordevo/stopwatch/databinding/FragmentClockBinding;", 0);

    @Override
    public final Object invoke(Object input) {
        View view = (View) input;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i tracks the ID currently being looked up, so a null result lets the exception below
        // name that ID; e.g. if the dial is found but the hands are not, i holds R.id.vClockHands.
        int i = R.id.vClockDial;
        ClockDialView clockDial = (ClockDialView) HandsFactory.findChildViewById(view, R.id.vClockDial);
        if (clockDial != null) {
            i = R.id.vClockHands;
            ClockHandsView clockHands = (ClockHandsView) HandsFactory.findChildViewById(view, R.id.vClockHands);
            if (clockHands != null) {
                i = R.id.vFullscreen;
                ImageView fullscreen = (ImageView) HandsFactory.findChildViewById(view, R.id.vFullscreen);
                if (fullscreen != null) {
                    // The cast requires the root to be a ConstraintLayout; any other root type
                    // throws ClassCastException here.
                    ConstraintLayout vertical = (ConstraintLayout) view;
                    return new FragmentClockBinding(clockDial, clockHands, fullscreen);
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public ClockBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
