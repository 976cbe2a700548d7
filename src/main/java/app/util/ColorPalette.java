/*
 * Holds one shared, replaceable array of colour ints in a class that cannot be instantiated.
 */
package app.util;

/**
 * The swatches the colour picker dialog offers; the settings screen registers the same twenty.
 */
public final class ColorPalette {
    public static Integer[] colors = {-15024996, -15294331, -13710223, -14176672, -13330213,
            -14057287, -6596170, -7453523, -13350562, -13877680, -932849, -812014, -1671646,
            -2927616, -1618884, -4179669, -1249039, -4340793, -6969946, -8418163};

    private ColorPalette() {
    }

    /**
     * Swaps the reference only, so later readers of colors see the new array itself.
     */
    public static void setColors(Integer[] colors) {
        ColorPalette.colors = colors;
    }
}
