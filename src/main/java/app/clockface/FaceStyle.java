package app.clockface;

public enum FaceStyle {
    DEFAULT,
    TWELVE,
    ROMAN_NUMERALS,
    WITHOUT_FIGURES,
    MINIMALISM,
    EMPTY;

    /**
     * Built once from values(), keeping declaration order.
     */
    private static final enums.EntryList $ENTRIES = entries.EntryLists.of(values());

    public static enums.EntryList getEntries() {
        return $ENTRIES;
    }
}
