/*
 * Draws an elapsed time as text in four parts: hours, minutes, seconds and milliseconds. Each part
 * has its own paint, so parts can differ in colour and size. onSizeChanged scales the text to the
 * view width and fixes where each part sits. onDraw later rewrites the digits inside the shared
 * StringBuilders and draws them at those points. setCurrentMillis and setColorScheme store their
 * input and request a redraw, while onMeasure keeps the view at a 16:3 shape.
 */
package com.nordevo.stopwatch.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import drawing.PaintFactory;

import theme.ColorScheme;

public final class ClockFaceView extends View {

    public final Paint hoursPaint = PaintFactory.create(Paint.Style.FILL);
    public final Paint minutesPaint = PaintFactory.create(Paint.Style.FILL);
    public final Paint secondsPaint = PaintFactory.create(Paint.Style.FILL);
    public final Paint millisPaint = PaintFactory.create(Paint.Style.FILL);

    /**
     * The builders keep a fixed layout: onDraw overwrites only the digit characters and leaves the
     * colons and the leading dot in place.
     */
    public final StringBuilder hoursText = new StringBuilder("00:");
    public final StringBuilder minutesText = new StringBuilder("00:");
    public final StringBuilder secondsText = new StringBuilder("00");
    public final StringBuilder millisText = new StringBuilder(".000");

    public long currentMillis;

    /**
     * Width of the hours text as measured in onSizeChanged; onDraw uses half of it to shift the
     * other parts whenever hours are shown.
     */
    public float hourWidth;

    public final PointF hoursPos = new PointF();
    public final PointF minutesPos = new PointF();
    public final PointF secondsPos = new PointF();
    public final PointF millisPos = new PointF();

    public ClockFaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Example: 3,723,456 ms gives hours 1, minutes 2, seconds 3 and millis 456, drawn as
        // 01:02:03.456.
        final int millis = (int) (currentMillis % 1000);
        final int seconds = (int) ((currentMillis / 1000) % 60);
        final int minutes = (int) ((currentMillis / (1000 * 60)) % 60);
        final int hours = (int) (currentMillis / (1000 * 60 * 60));

        float shift = 0;

        // Hours are drawn only when non-zero; the other parts then move right by half their width
        if (hours != 0) {
            // Hours sit half their width left of the centred group, so moving the rest right by
            // that same half keeps the whole line centred, with the hours ending where the minutes
            // begin.
            shift = hourWidth / 2;
            hoursText.setCharAt(0, (char) ('0' + hours / 10));
            hoursText.setCharAt(1, (char) ('0' + hours % 10));
            canvas.drawText(hoursText.toString(), hoursPos.x, hoursPos.y, hoursPaint);
        }

        minutesText.setCharAt(0, (char) ('0' + minutes / 10));
        minutesText.setCharAt(1, (char) ('0' + minutes % 10));
        canvas.drawText(minutesText.toString(), minutesPos.x + shift, minutesPos.y, minutesPaint);

        secondsText.setCharAt(0, (char) ('0' + seconds / 10));
        secondsText.setCharAt(1, (char) ('0' + seconds % 10));
        canvas.drawText(secondsText.toString(), secondsPos.x + shift, secondsPos.y, secondsPaint);

        // Index 0 holds the dot, so the three millisecond digits go at indexes 1 to 3.
        millisText.setCharAt(1, (char) ('0' + millis / 100));
        millisText.setCharAt(2, (char) ('0' + (millis / 10) % 10));
        millisText.setCharAt(3, (char) ('0' + millis % 10));
        canvas.drawText(millisText.toString(), millisPos.x + shift, millisPos.y, millisPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Keep a 16:3 width to height ratio within the available space
        if (((float) widthSize * 3) / 16 > heightSize) {
            // Example: 1600 by 200 would need a height of 300, more than allowed, so the width
            // shrinks to 200 * 16 / 3 = 1066.
            widthSize = (int) ((float) heightSize * 16 / 3);
        } else {
            // Example: 1600 by 400 keeps the width and sets the height to 300.
            heightSize = (int) ((float) widthSize * 3 / 16);
        }

        // Both sizes are forced as EXACTLY so that the base measure keeps the ratio-adjusted
        // values.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Text sizes follow the width alone, and onMeasure ties the height to the width.
        hoursPaint.setTextSize(w * .12f);
        minutesPaint.setTextSize(w * .13f);
        secondsPaint.setTextSize(w * .15f);
        millisPaint.setTextSize(w * .12f);

        // Every part shares one baseline, half the minutes text size below the vertical centre.
        final float y = h / 2f + minutesPaint.getTextSize() / 2;

        // Widths are measured from the builders' current text, which is the digits last written by
        // onDraw or the initial zeros.
        hourWidth = hoursPaint.measureText(hoursText.toString());
        final float minuteWidth = minutesPaint.measureText(minutesText.toString());
        final float secondWidth = secondsPaint.measureText(secondsText.toString());
        final float millisWidth = millisPaint.measureText(millisText.toString());

        final float totalWidth = minuteWidth + secondWidth + millisWidth;

        // Minutes, seconds and millis are centred together, while hours are left out of the total
        // and placed through the shift in onDraw.
        final float x = w / 2f - totalWidth / 2;

        hoursPos.set(x - hourWidth / 2, y);
        minutesPos.set(x, y);
        secondsPos.set(x + minuteWidth, y);
        millisPos.set(x + minuteWidth + secondWidth, y);
    }

    public final void setColorScheme(final ColorScheme colorScheme) {
        hoursPaint.setColor(colorScheme.hoursColor);
        minutesPaint.setColor(colorScheme.minutesColor);
        secondsPaint.setColor(colorScheme.secondsColor);
        millisPaint.setColor(colorScheme.secondsColor);

        invalidate();
    }

    public final void setCurrentMillis(long currentMillis) {
        // Only the stored time changes here; the digits are rebuilt in the next onDraw.
        this.currentMillis = currentMillis;
        invalidate();
    }
}
