/*
 * A static helper whose private constructor keeps it from being instantiated.
 */
package drawing;

import android.graphics.Paint;

/**
 * Builds the anti-aliased paints that the views and clock drawers draw with.
 */
public final class PaintFactory {
    private PaintFactory() {
    }

    /**
     * Anti-aliasing is set by a flag in the constructor, and only the style comes from the
     * argument; colour and width stay at the Paint defaults.
     */
    public static Paint create(Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        return paint;
    }
}
