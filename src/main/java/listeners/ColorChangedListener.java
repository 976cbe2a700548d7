/*
 * Receives each picked colour as an int.
 */
package listeners;

/**
 * Told of each colour picked on the custom colour dialog's hue square or brightness strip.
 */
public interface ColorChangedListener {
    void onColorChanged(int color);
}
