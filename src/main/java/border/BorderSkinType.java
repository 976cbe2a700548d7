/*
 * Because skins are stored by name, renaming a constant breaks stored choices.
 */
package border;

/**
 * The widget's border skins, stored by name.
 */
public enum BorderSkinType {
    DEFAULT,
    WITH_SHADOW,
    NO_BORDER
}
