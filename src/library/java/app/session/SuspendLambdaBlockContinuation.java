/*
 * Resume state for a block: n stores the value, sets the sign bit of label and calls block.a(null,
 * this), so the block receives this object again.
 */
package app.session;

public final class SuspendLambdaBlockContinuation extends n4.c_2 {
    public Object result;
    public int label;
    public final I4.k_2 block;

    public SuspendLambdaBlockContinuation(I4.k_2 collector, l4.d continuation) {
        super(continuation);
        this.block = collector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.a(null, this);
    }
}
