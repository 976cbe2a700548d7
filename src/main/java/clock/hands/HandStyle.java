/*
 * Lists the five hand styles and exposes them as a Kotlin EnumEntries list, built once from
 * values() and cached.
 */
package clock.hands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * All available hand styles.
 */
public enum HandStyle {
    DEFAULT,
    SLIM,
    TRIANGLES,
    RHOMBUS,
    ARROW;

    private static final EnumEntries<HandStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HandStyle> getEntries() {
        return $ENTRIES;
    }
}
