/*
 * Lists four dial sizes; getEntries returns them as a list in declaration order, built once from
 * values().
 */
package app.ui.dial;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DialSize {
    DEFAULT,
    SMALL,
    EMPTY,
    MEDIUM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
