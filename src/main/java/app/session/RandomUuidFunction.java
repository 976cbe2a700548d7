/*
 * instance is the UUID source SessionIdGenerator takes; the constructor only records reference
 * metadata, and invoke itself makes the call.
 */
package app.session;

import java.util.UUID;

/**
 * Supplier around UUID.randomUUID. Each invoke() call returns a new random UUID.
 */
public final class RandomUuidFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    /**
     * The metadata names UUID.randomUUID as a zero-argument reference.
     */
    public static final RandomUuidFunction instance = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    public RandomUuidFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
