/*
 * Function reference used as the bind step for the alarm list screen: given the inflated root
 * view, it returns a FragmentAlarmBinding around it. One bindFunction instance is kept in a static
 * field.
 */
package alarm.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentAlarmBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final AlarmBindingFunction bindFunction = new AlarmBindingFunction(1, FragmentAlarmBinding.class, "bind", "bind(Landroid/view/View;)Lcom/nordevo/stopwatch/databinding/FragmentAlarmBinding;", 0);

    public AlarmBindingFunction(int parameterCount, Class owner, String name, String signature, int flags) {
        super(parameterCount, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The root view itself must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        return new FragmentAlarmBinding(recyclerView);
    }
}
