/*
 * Interpolates between two boxed Long values for ValueAnimator. Both kinds compute the same
 * result: start + (long)((end − start) × fraction).
 */
package app.actions;

import android.animation.TypeEvaluator;

public final class LongEvaluator implements TypeEvaluator {
    public final int kind;

    public LongEvaluator(int kind) {
        this.kind = kind;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        long delta;
        switch (kind) {
            case 0:
                Long startValue = (Long) obj;
                Long endValue = (Long) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNull(endValue);
                long end = endValue.longValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(startValue);
                // The difference times the float fraction is a float, truncated toward zero. For
                // example, start 1000, end 3000 and fraction 0.25 give 500 and return 1500, while
                // start 3000, end 1000 and fraction 0.3 give −600 and return 2400.
                delta = (long) ((end - startValue.longValue()) * f);
                return Long.valueOf(startValue.longValue() + delta);
            default:
                Long startValue2 = (Long) obj;
                Long endValue2 = (Long) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNull(endValue2);
                long end2 = endValue2.longValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(startValue2);
                delta = (long) ((end2 - startValue2.longValue()) * f);
                return Long.valueOf(startValue2.longValue() + delta);
        }
    }
}
