/*
 * Defines an options value with no fields, so every instance compares equal and hashes alike.
 */
package app.client;

import java.util.Arrays;

import java.util.Objects;

public final class EmptyOptions {
    /**
     * A shared instance, so callers need not allocate one.
     */
    public static final EmptyOptions instance = new EmptyOptions();

    @Override
    public final boolean equals(Object obj) {
        // The null comparisons are always true, so equality reduces to being an EmptyOptions.
        return obj == this || (obj instanceof EmptyOptions && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null));
    }

    @Override
    public final int hashCode() {
        // The hash is fixed, matching the equals rule that all instances are equal.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
