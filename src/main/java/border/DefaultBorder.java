/*
 * Draws one anti-aliased ring centred in the view: setSize fixes the stroke width and the size,
 * setColors the colour, and draw strokes the circle.
 */
package border;

import android.graphics.Canvas;
import android.graphics.Paint;

import background.DialBackground;

import theme.ColorScheme;

/**
 * The DEFAULT border: a ring in the border colour whose stroke is 6.5% of the smaller side.
 */
public final class DefaultBorder implements DialBackground {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;

    public DefaultBorder() {
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // The stroke scales with the smaller side, so it stays proportional when the view is
        // resized.
        paint.setStrokeWidth(Math.min(width, height) * 0.065f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is pulled in by half the stroke so the ring's outer edge meets the view edge;
        // a 200 px side gives stroke 13 and radius 93.5.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - paint.getStrokeWidth() / 2f, paint);
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        paint.setColor(colorScheme.borderColor);
    }
}
