/*
 * Draws hour ticks, thinner minute ticks and Roman numerals inside the tick ring, all scaled from
 * the smaller side of the area. setSize computes the geometry, and setAmbient stores the flag and
 * resizes the numerals. Both methods choose the text size and numeral radius from the current
 * ambient flag, so calling them in either order gives the same result. setAmbient still needs
 * setSize to have run, because it reads diameter and hourTickRadius. setColors gives every paint
 * the same color.
 */
package app.clockface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

import java.util.Arrays;

import drawing.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorScheme;

public final class RomanClockFace implements ClockFace {
    public final Paint hourPaint = PaintFactory.create(Paint.Style.STROKE);
    public final Paint minutePaint = PaintFactory.create(Paint.Style.STROKE);
    public final Paint textPaint = PaintFactory.create(Paint.Style.FILL);
    public final PointF center = new PointF();

    public float hourTickRadius;
    public float hourTickLength;
    public float minuteTickRadius;
    public float minuteTickLength;
    /**
     * Index 0 is XII, which draw places at the top.
     */
    public final List<String> numerals = Arrays.asList(new String[]{
            "XII", "I", "II", "III", "IV", "V",
            "VI", "VII", "VIII", "IX", "X", "XI"});
    public float numeralRadius;

    public int diameter;
    public boolean ambient;

    @Override
    public void setSize(int width, int height) {
        diameter = Math.min(width, height);
        center.set(width / 2f, height / 2f);

        hourPaint.setStrokeWidth(diameter * 0.012f);
        hourTickRadius = diameter * 0.385f;
        hourTickLength = diameter * 0.04f;

        minutePaint.setStrokeWidth(diameter * 0.006f);
        // Minute ticks start a little further out and are half as long: they end at 0.413 of the
        // diameter, while hour ticks end at 0.425.
        minuteTickRadius = diameter * 0.393f;
        minuteTickLength = diameter * 0.02f;

        // With a diameter of 400, ambient mode gives text size 40 and numeral radius 154 - 24 =
        // 130. Otherwise the text size is 20 and the radius is 154 - 16 = 138.
        if (ambient) {
            textPaint.setTextSize(diameter * 0.1f);
            numeralRadius = (hourTickRadius - diameter * 0.06f);
        } else {
            textPaint.setTextSize(diameter * 0.05f);
            numeralRadius = (hourTickRadius - diameter * 0.04f);
        }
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
            // Every fifth position is skipped because an hour tick is already drawn there.
            if (i % 5 != 0) {
                canvas.save();
                canvas.rotate(i * 6f);
                canvas.translate(minuteTickRadius, 0);
                canvas.drawLine(0f, 0f, minuteTickLength, 0f, minutePaint);
                canvas.restore();
            }
        }

        if (ambient) {
            // One shift left and down applies to all numerals and moves the text origin at its
            // bottom-left toward the label's middle. The ambient shift is twice as large because
            // the text is twice as large.
            canvas.translate(-diameter * 0.052f, diameter * 0.034f);
        } else {
            canvas.translate(-diameter * 0.026f, diameter * 0.017f);
        }

        for (int i = 0; i < 12; i++) {
            // Subtracting 3 puts i = 0 (XII) at -90 degrees, straight up, and i = 3 (III) at 0
            // degrees, pointing right.
            float angle = (i - 3) * 30f;

            canvas.save();
            canvas.rotate(angle);
            canvas.translate(numeralRadius, 0);
            // Rotating back keeps the text upright while it stays at its point on the circle.
            canvas.rotate(-angle);
            canvas.drawText(numerals.get(i), 0f, 0f, textPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public void setAmbient(boolean isAmbient) {
        this.ambient = isAmbient;

        if (ambient) {
            textPaint.setTextSize(diameter * 0.1f);
            numeralRadius = (hourTickRadius - diameter * 0.06f);
        } else {
            textPaint.setTextSize(diameter * 0.05f);
            numeralRadius = (hourTickRadius - diameter * 0.04f);
        }
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        hourPaint.setColor(colorScheme.onBackground);
        minutePaint.setColor(colorScheme.onBackground);
        textPaint.setColor(colorScheme.onBackground);
    }
}
