/*
 * Static helpers only; the private constructor blocks instances.
 */
package colors;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic shared by the views.
 */
public final class ColorBlender {
    private ColorBlender() {
    }

    /** Moves color toward target by ratio (0 keeps color, 1 gives target), alpha included. */
    public static int blend(int color, float ratio, int target) {
        // The argument order differs from blendARGB, which takes the ratio last; a ratio of 0.5
        // gives each channel's midpoint.
        return ColorUtils.blendARGB(color, target, ratio);
    }
}
