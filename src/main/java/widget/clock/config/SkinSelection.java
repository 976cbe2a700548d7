/*
 * Modes of WidgetConfigPanel: DEFAULT shows all skin buttons and the color picker, and each other
 * value isolates one skin for cycling.
 */
package widget.clock.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SkinSelection {
    DEFAULT,
    CHOOSING_DIAL_SKIN,
    CHOOSING_HANDS_SKIN,
    CHOOSING_HANDS_COVER_SKIN,
    CHOOSING_BORDER_COVER_SKIN;

    private static final EnumEntries<SkinSelection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SkinSelection> getEntries() {
        return $ENTRIES;
    }
}
