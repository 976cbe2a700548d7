/*
 * Lists the skin picker's modes: idle, then choosing the dial, hands or hands-cover skin.
 * SkinPickerController switches on their ordinals, so the order matters.
 */
package app.settings.skins;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerState {
    DEFAULT,
    CHOOSING_DIAL_SKIN,
    CHOOSING_HANDS_SKIN,
    CHOOSING_HANDS_COVER_SKIN;

    private static final EnumEntries<PickerState> entries  = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PickerState> getEntries() { return entries; }
}
