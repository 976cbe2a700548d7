/*
 * A renderer gets the whole scheme and picks the fields it needs.
 */
package theme;

/**
 * A renderer (clock face, hands, dial painter) that draws in the colours of a scheme.
 */
public interface ColorSchemeAware {
    void setColors(ColorScheme colorScheme);
}
