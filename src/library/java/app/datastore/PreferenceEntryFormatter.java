/*
 * Turns one map entry into two spaces, the key's name, " = " and the value, for example "
 * session_id = 42". MutablePreferences.toString passes the shared INSTANCE to format each entry.
 */
package app.datastore;

import java.util.Map;

import u4.l_2;
import v4.Intrinsics;
import v4.h;

public final class PreferenceEntryFormatter extends h implements l_2 {
    public static final PreferenceEntryFormatter INSTANCE = new PreferenceEntryFormatter(1);

    @Override
    public final Object j(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.e(entry, "entry");
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }

    public PreferenceEntryFormatter(int arity) {
        super(arity);
    }
}
