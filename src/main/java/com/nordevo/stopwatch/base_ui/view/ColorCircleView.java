/*
 * Draws a color swatch as a circle centered in the view, filled with the color given to setColor.
 * While isChecked is true it adds a smaller translucent dark disc on top. getColor reads the color
 * straight back from the fill paint, which is the only place the color is stored. The diameter is
 * the smaller padded side and is fixed in onSizeChanged.
 */
package com.nordevo.stopwatch.base_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import drawing.PaintFactory;

public final class ColorCircleView extends View {

    public final Paint fillPaint;
    public final Paint checkPaint;
    public final PointF center;

    public int diameter;
    public boolean isChecked;

    public ColorCircleView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);

        fillPaint = PaintFactory.create(Paint.Style.FILL);

        checkPaint = PaintFactory.create(Paint.Style.FILL);
        checkPaint.setColor(0x44000000);
        center = new PointF();
    }

    public final int getColor() {
        return fillPaint.getColor();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        canvas.translate(center.x, center.y);

        // At diameter 60 the swatch has radius 30 and the check disc radius 18.
        canvas.drawCircle(0f, 0f, diameter / 2f, fillPaint);
        if (isChecked) {
            canvas.drawCircle(0f, 0f, diameter * 0.3f, checkPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        diameter = Math.min(
                w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()
        );

        center.set(w / 2f, h / 2f);
    }

    public final void setColor(@ColorInt int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public final void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
        invalidate();
    }
}
