/*
 * Draws a round button centered in the view: a translucent dark disc, a slightly smaller filled
 * disc on top of it, and an optional icon over both. onSizeChanged derives both radii and the icon
 * bounds from the largest square that fits inside the padding. onDraw moves the canvas origin to
 * the view's midpoint, so the discs and the icon bounds are all expressed around zero. setIcon and
 * setColorScheme change what is drawn and then request a redraw.
 */
package com.nordevo.stopwatch.base_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import colors.ColorBlender;

import drawing.PaintFactory;

import theme.ColorScheme;

public final class ChooseSkinButtonView extends View {

    public final Paint shadowPaint;
    public final Paint ringPaint;
    public final PointF center;
    public float innerRadius;
    public float outerRadius;

    public Drawable icon;

    public int diameter;

    public ChooseSkinButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        shadowPaint = PaintFactory.create(Paint.Style.FILL);
        shadowPaint.setColor(0x88000000);
        ringPaint = PaintFactory.create(Paint.Style.FILL);
        ringPaint.setColor(0xFFFFFFFF);
        center = new PointF();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        canvas.translate(center.x, center.y);

        canvas.drawCircle(0f, 0f, outerRadius, shadowPaint);
        canvas.drawCircle(0f, 0f, innerRadius, ringPaint);

        var icon = this.icon;
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        diameter = Math.min(
                w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()
        );
        center.set(w / 2f, h / 2f);

        // With a 100 px diameter the dark disc has radius 50 and the top disc radius 45, leaving a
        // 5 px dark rim.
        outerRadius = diameter * 0.50f;
        innerRadius = diameter * 0.45f;

        // iconSize is a half-width, because the bounds run from -iconSize to +iconSize; at
        // diameter 100 the icon is 80 px across and sits inside the 90 px top disc.
        int iconSize = (int) (diameter * 0.40f);
        if (icon != null) {
            icon.setBounds(-iconSize, -iconSize, iconSize, iconSize);
        }
    }

    public final void setColorScheme(@NonNull ColorScheme colorScheme) {
        ringPaint.setColor(
                ColorBlender.blend(colorScheme.accentColor, 0.5f, 0xFFFFFFFF)
        );
        invalidate();
    }

    public final void setIcon(@Nullable Drawable icon) {
        this.icon = icon;

        // Before the first layout diameter is still 0, so the bounds collapse to a point until
        // onSizeChanged sizes the icon again.
        int iconSize = (int) (diameter * 0.40f);
        if (icon != null) {
            icon.setBounds(-iconSize, -iconSize, iconSize, iconSize);
        }
        invalidate();
    }
}
