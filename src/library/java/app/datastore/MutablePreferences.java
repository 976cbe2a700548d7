/*
 * Holds an insertion-ordered map from PreferenceKey to value together with a committed flag. set()
 * rejects every change once the flag is true, removes the key when given null, and stores any Set
 * as an unmodifiable copy. Equality, hash and string form are taken from the map alone, so two
 * instances with the same entries are equal whatever their flags.
 */
package app.datastore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import v4.Intrinsics;

public final class MutablePreferences {
    public final LinkedHashMap preferences;
    /**
     * An AtomicBoolean that each set() call reads before touching the map; while it holds true,
     * set() throws IllegalStateException.
     */
    public final AtomicBoolean committed;

    public MutablePreferences(LinkedHashMap p1, boolean p2) {
        this.preferences = p1;
        this.committed = new AtomicBoolean(p2);
    }

    public final Object get(PreferenceKey key) {
        Intrinsics.e((Object) key, "key");
        return this.preferences.get((Object) key);
    }

    /** Stores a value, or removes the key for null; sets are stored as unmodifiable copies. */
    public final void set(PreferenceKey key, Object obj) {
        Intrinsics.e((Object) key, "key");

        AtomicBoolean v0 = this.committed;
        if (v0.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }

        LinkedHashMap preferences = this.preferences;
        if (obj == null) {
            if (v0.get()) {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }

            preferences.remove(key);
            return;
        }

        // A Set argument is replaced by an unmodifiable copy made from its elements.
        if (obj instanceof Set) {
            Set set = Collections.unmodifiableSet(k4.h.M((Iterable) obj));
            Intrinsics.d((Object) set, "unmodifiableSet(value.toSet())");

            obj = set;
        }
        preferences.put(key, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            return Intrinsics.a((Object) this.preferences, (Object) ((MutablePreferences) obj).preferences);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.preferences.hashCode();
    }

    @Override
    public final String toString() {
        // Each entry is rendered by PreferenceEntryFormatter, entries are joined with ",\n" and
        // wrapped in "{\n" and "\n}", so keys a and b give "{\n  a = 1,\n  b = 2\n}".
        return k4.h.I(this.preferences.entrySet(), ",\n", "{\n", "\n}", PreferenceEntryFormatter.INSTANCE, 24);
    }

    /**
     * Starts from a new empty map, with the flag as given.
     */
    public MutablePreferences(boolean p1) {
        this(new LinkedHashMap(), p1);
    }
}
