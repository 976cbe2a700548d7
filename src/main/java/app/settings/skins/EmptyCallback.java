package app.settings.skins;

import u4.q_2;

/**
 * Implements q_2 with no members of its own.
 */
public final class EmptyCallback implements q_2 { }
