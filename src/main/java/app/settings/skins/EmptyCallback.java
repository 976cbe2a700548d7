package app.settings.skins;

/**
 * The skin picker's confirm callback; it has no members (SkinClickListener saves the skins itself).
 */
public final class EmptyCallback { }
