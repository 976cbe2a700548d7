package app.util;

/**
 * The swatches the colour picker dialog offers, registered by the settings screen.
 */
public final class ColorPalette {
    public static Integer[] colors = new Integer[0];

    private ColorPalette() {
    }

    public static void setColors(Integer[] colors) {
        ColorPalette.colors = colors;
    }
}
