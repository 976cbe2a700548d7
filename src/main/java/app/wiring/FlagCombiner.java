package app.wiring;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The combine function of AdsSettingsViewModel.combinedState: ads initialised and not removed. */
public final class FlagCombiner implements Function3<Boolean, Boolean, Continuation<? super Boolean>, Object> {
    /**
     * n only reads these two flags and never resets them.
     */
    public boolean left;
    public boolean right;

    @Override
    public final Object invoke(Boolean left, Boolean right, Continuation<? super Boolean> continuation) {
        FlagCombiner call = new FlagCombiner();
        call.left = left;
        call.right = right;
        return call.n(Unit.INSTANCE);
    }

    // True when the first flag is set and the second one is not
    public final Object n(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.left && !this.right);
    }
}
