/*
 * Wraps a preference name so it can be used as a map key. Two keys are equal exactly when their
 * names are equal, and the hash code and string form both come from the name. As a result, keys
 * built separately with the same name find the same map entry.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object p1) {
        if (p1 instanceof PreferenceKey) {
            return Intrinsics.areEqual((Object)this.name, (Object)((PreferenceKey) p1).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
