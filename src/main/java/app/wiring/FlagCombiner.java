package app.wiring;

import k4.HandsFactory;

import u4.q_2;

public final class FlagCombiner extends n4.h implements q_2 {
    /**
     * n only reads these two flags and never resets them.
     */
    public boolean left;
    public boolean right;

    public FlagCombiner(int arity, l4.d continuation) {
        super(arity, continuation);
    }

    // True when the first flag is set and the second one is not
    @Override // n4.h
    public final Object n(Object result) {
        m4.a_2 suspended = m4.a_2.COROUTINE_SUSPENDED;
        HandsFactory.w(result);
        return Boolean.valueOf(this.left && !this.right);
    }
}
