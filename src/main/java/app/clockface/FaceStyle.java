/*
 * Lists the dial styles that can be chosen; the entries list is built once from values(), in
 * declaration order.
 */
package app.clockface;

public enum FaceStyle {
    DEFAULT,
    TWELVE,
    ROMAN_NUMERALS,
    WITHOUT_FIGURES,
    MINIMALISM,
    EMPTY;

    private static final kotlin.enums.EnumEntries<FaceStyle> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<FaceStyle> getEntries() {
        return $ENTRIES;
    }
}
