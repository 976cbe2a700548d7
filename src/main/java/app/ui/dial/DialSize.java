package app.ui.dial;

import enums.EnumEntries;

import support.EnumHelper;

/**
 * The declaration order fixes each ordinal, and getEntries returns the constants in this order.
 */
public enum DialSize {
    DEFAULT,
    SMALL,
    EMPTY,
    MEDIUM;

    private static final EnumEntries $ENTRIES = EnumHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
