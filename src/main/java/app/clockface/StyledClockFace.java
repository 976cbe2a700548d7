/*
 * Draws hour ticks, minute ticks and Arabic numerals. The numerals are either minute values 5 to
 * 60 or hours 1 to 12, set by a mode fixed at construction. setSize computes the geometry, and
 * setAmbient stores the flag and sets the text size and numeral radius for the mode. setSize makes
 * the same choice, so the numbers agree whichever of the two runs last. Each numeral is placed by
 * rotating to its angle, moving out and rotating back. Before that, one offset is applied that
 * depends on the mode and the ambient state.
 */
package app.clockface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import theme.ColorScheme;

import drawing.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

public final class StyledClockFace implements ClockFace {
    // 0 labels the hour ticks with minutes (5 to 60), any other value with hours (1 to 12)
    public final int mode;
    public final Paint hourPaint = PaintFactory.create(Paint.Style.STROKE);
    public final Paint minutePaint = PaintFactory.create(Paint.Style.STROKE);
    public final Paint textPaint = PaintFactory.create(Paint.Style.FILL);
    public final PointF center = new PointF();

    public float hourTickRadius;
    public float hourTickLength;
    public float minuteTickRadius;
    public float minuteTickLength;
    public float numeralRadius;

    public int diameter;
    public boolean ambient;

    /**
     * 0 selects minute labels; any non-zero value selects hour labels.
     */
    public StyledClockFace(int mode) {
        this.mode = mode;
    }

    @Override
    public void setSize(int width, int height) {
        diameter = Math.min(width, height);
        // The diameter is the smaller side, so the dial fits the area while staying centered.
        center.set(width / 2f, height / 2f);

        hourPaint.setStrokeWidth(diameter * 0.012f);
        hourTickRadius = diameter * 0.385f;
        hourTickLength = diameter * 0.04f;

        minutePaint.setStrokeWidth(diameter * 0.006f);
        minuteTickRadius = diameter * 0.393f;
        minuteTickLength = diameter * 0.02f;

        // With a diameter of 400, ambient mode gives text size 40 and a radius of 154 - 32 = 122
        // for minutes or 154 - 24 = 130 for hours. Otherwise both modes use size 20 and radius
        // 138.
        if (ambient) {
            textPaint.setTextSize(diameter * 0.1f);
            // Two-digit minute numerals sit further in, as setAmbient places them.
            numeralRadius = (hourTickRadius - diameter * (mode == 0 ? 0.08f : 0.06f));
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
            if (i % 5 != 0) {
                canvas.save();
                canvas.rotate(i * 6f);
                canvas.translate(minuteTickRadius, 0);
                canvas.drawLine(0f, 0f, minuteTickLength, 0f, minutePaint);
                canvas.restore();
            }
        }

        // Minute labels use the same global text offset as the Roman dial.
        if (mode == 0) {
            if (ambient) {
                canvas.translate(-diameter * 0.052f, diameter * 0.034f);
            } else {
                canvas.translate(-diameter * 0.026f, diameter * 0.017f);
            }

            for (int i = 0; i < 12; i++) {
                int number = i * 5;
                // Position 0 is labeled 60 instead of 0 and sits at the top.
                if (number == 0) number = 60;
                // Subtracting 3 moves i = 0 to -90 degrees, straight up.
                float angle = (i - 3) * 30f;

                canvas.save();
                canvas.rotate(angle);
                canvas.translate(numeralRadius, 0);
                canvas.rotate(-angle);
                canvas.drawText(String.valueOf(number), 0f, 0f, textPaint);
                canvas.restore();
            }
        } else {
            if (ambient) {
                // Hour labels shift slightly further left than minute labels: 0.056 against 0.052
                // in ambient mode, 0.03 against 0.026 otherwise.
                canvas.translate(-diameter * 0.056f, diameter * 0.034f);
            } else {
                canvas.translate(-diameter * 0.03f, diameter * 0.017f);
            }

            for (int i = 0; i < 12; i++) {
                // Position 0 is labeled 12.
                int number = i == 0 ? 12 : i;
                float angle = (i - 3) * 30f;

                canvas.save();
                // Single-digit hours are shifted right to line up with two-digit ones
                if (number < 10) {
                    if (ambient) {
                        // This shift comes before the rotation, so it moves the label along the
                        // screen's x axis. With a diameter of 400 it is 10.4 in ambient mode and
                        // 5.2 otherwise, doubling along with the text size.
                        canvas.translate(diameter * 0.026f, 0);
                    } else {
                        canvas.translate(diameter * 0.013f, 0);
                    }
                }
                canvas.rotate(angle);
                canvas.translate(numeralRadius, 0);
                // Rotating back keeps the numeral upright.
                canvas.rotate(-angle);
                canvas.drawText(String.valueOf(number), 0f, 0f, textPaint);
                canvas.restore();
            }
        }

        canvas.restore();
    }

    @Override
    public void setAmbient(boolean isAmbient) {
        this.ambient = isAmbient;

        // Minute labels move further inward in ambient mode (0.08 against 0.06) because they are
        // wider.
        if (mode == 0) {
            if (ambient) {
                textPaint.setTextSize(diameter * 0.1f);
                numeralRadius = (hourTickRadius - diameter * 0.08f);
            } else {
                textPaint.setTextSize(diameter * 0.05f);
                numeralRadius = (hourTickRadius - diameter * 0.04f);
            }
        } else {
            if (ambient) {
                textPaint.setTextSize(diameter * 0.1f);
                numeralRadius = (hourTickRadius - diameter * 0.06f);
            } else {
                textPaint.setTextSize(diameter * 0.05f);
                numeralRadius = (hourTickRadius - diameter * 0.04f);
            }
        }
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        // All three paints get the same color, so ticks and numerals always match.
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        hourPaint.setColor(colorScheme.onBackground);
        minutePaint.setColor(colorScheme.onBackground);
        textPaint.setColor(colorScheme.onBackground);
    }
}
