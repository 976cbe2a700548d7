/*
 * Draws a dial made only of twelve hour ticks, centered in the given area and scaled from its
 * smaller side. setSize must run before draw, since the radius, the length and the stroke width
 * start at zero. setColors sets the tick color, and ambient mode changes nothing.
 */
package app.clockface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import theme.ColorScheme;

import drawing.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MinimalClockFace implements ClockFace {
    public final Paint hourPaint = PaintFactory.create(Paint.Style.STROKE);
    public final PointF center = new PointF();

    public float hourTickRadius;
    public float hourTickLength;

    public int diameter;

    @Override
    public void setSize(int width, int height) {
        diameter = Math.min(width, height);
        center.set(width / 2f, height / 2f);

        hourPaint.setStrokeWidth(diameter * 0.012f);

        // For example, a 400 by 300 area gives a diameter of 300, ticks running from radius 115.5
        // to 127.5, and a stroke of 3.6.
        hourTickRadius = diameter * 0.385f;
        hourTickLength = diameter * 0.04f;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(center.x, center.y);


        for (int i = 0; i < 12; i++) {
            canvas.save();
            // Ticks are 30 degrees apart; tick 0 lies along the positive x axis.
            canvas.rotate(i * 30f);
            canvas.translate(hourTickRadius, 0);
            canvas.drawLine(0f, 0f, hourTickLength, 0f, hourPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public void setAmbient(final boolean isAmbient) {

    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        hourPaint.setColor(colorScheme.onBackground);
    }
}
