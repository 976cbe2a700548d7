/*
 * Draws hour ticks and thinner, shorter minute ticks with no numerals, centered in the area and
 * scaled from its smaller side. setSize must run before draw, since all lengths and stroke widths
 * start at zero. setColors gives both paints one color. setAmbient does nothing, so the dial looks
 * the same in ambient mode.
 */
package app.clockface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import theme.ColorScheme;

import drawing.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

public final class WithoutFiguresClockFace implements ClockFace {
    public final Paint hourPaint = PaintFactory.create(Paint.Style.STROKE);
    public final Paint minutePaint = PaintFactory.create(Paint.Style.STROKE);
    public final PointF center = new PointF();

    public float hourTickRadius;
    public float hourTickLength;
    public float minuteTickRadius;
    public float minuteTickLength;

    public int diameter;

    @Override
    public void setSize(int width, int height) {
        diameter = Math.min(width, height);
        center.set(width / 2f, height / 2f);

        hourPaint.setStrokeWidth(diameter * 0.012f);

        hourTickRadius = diameter * 0.385f;
        hourTickLength = diameter * 0.04f;

        minutePaint.setStrokeWidth(diameter * 0.006f);
        // With a diameter of 200, hour ticks run from radius 77 to 85 with a stroke of 2.4, and
        // minute ticks run from 78.6 to 82.6 with a stroke of 1.2.
        minuteTickRadius = diameter * 0.393f;
        minuteTickLength = diameter * 0.02f;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(center.x, center.y);


        for (int i = 0; i < 12; i++) {
            canvas.save();
            canvas.rotate(i * 30f);
            canvas.translate(hourTickRadius, 0);
            canvas.drawLine(0f, 0f, hourTickLength, 0f, hourPaint);
            canvas.restore();
        }


        for (int i = 0; i < 60; i++) {
            // Every fifth position is skipped because an hour tick already covers it.
            if (i % 5 != 0) {
                canvas.save();
                canvas.rotate(i * 6f);
                canvas.translate(minuteTickRadius, 0);
                canvas.drawLine(0f, 0f, minuteTickLength, 0f, minutePaint);
                canvas.restore();
            }
        }

        // This undoes the centering translation, so the caller gets its canvas back unchanged.
        canvas.restore();
    }

    @Override
    public void setAmbient(final boolean isAmbient) {

    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        hourPaint.setColor(colorScheme.onBackground);
        minutePaint.setColor(colorScheme.onBackground);
    }
}
