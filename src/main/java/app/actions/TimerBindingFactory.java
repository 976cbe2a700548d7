package app.actions;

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
 * Kotlin function reference to TimerBinding.bind, kept as a single INSTANCE. Invoking it binds a
 * fragment root view to its seven child views.
 */
public final class TimerBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final TimerBindingFactory INSTANCE = new TimerBindingFactory(1, TimerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/nordevo/stopwatch/databinding/FragmentTimerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId always holds the ID currently being looked up. Lookups stop at the first null,
        // and the exception below names that view.
        int missingId = 2131231269;
        TimerButtonsView timerButtonsView = (TimerButtonsView) HandsFactory.findChildViewById(view, 2131231269);
        if (timerButtonsView != null) {
            missingId = 2131231270;
            ClockDialView clockDialView = (ClockDialView) HandsFactory.findChildViewById(view, 2131231270);
            if (clockDialView != null) {
                missingId = 2131231271;
                ClockFaceView clockFaceView = (ClockFaceView) HandsFactory.findChildViewById(view, 2131231271);
                if (clockFaceView != null) {
                    missingId = 2131231272;
                    ClockHandsView clockHandsView = (ClockHandsView) HandsFactory.findChildViewById(view, 2131231272);
                    if (clockHandsView != null) {
                        missingId = 2131231273;
                        FrameLayout frameLayout = (FrameLayout) HandsFactory.findChildViewById(view, 2131231273);
                        if (frameLayout != null) {
                            missingId = 2131231274;
                            ImageView imageView = (ImageView) HandsFactory.findChildViewById(view, 2131231274);
                            if (imageView != null) {
                                missingId = 2131231275;
                                TextView textView = (TextView) HandsFactory.findChildViewById(view, 2131231275);
                                if (textView != null) {
                                    // The root itself must be a ConstraintLayout. Otherwise this
                                    // cast throws ClassCastException, even though the result is
                                    // not used.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new TimerBinding(timerButtonsView, clockDialView, clockFaceView, clockHandsView, frameLayout, imageView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A missing view is thrown rather than returned as null, so callers never get a partial
        // binding.
        throw new NullPointerException(concat);
    }

    public TimerBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
