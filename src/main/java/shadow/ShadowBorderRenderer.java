/*
 * Draws the dial border as a stroked circle plus an oval drawable shaded by ExternalGradient.
 * setSize() must run before draw(): it sets the diameter, the centre, the stroke width and the
 * shadow's bounds. Setting the bounds makes the drawable ask its shader factory for a gradient of
 * that size. setColors() changes only the ring; the shadow keeps the colours given at
 * construction.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import background.DialBackground;

import drawing.PaintFactory;

import render.ExternalGradient;

import theme.ColorScheme;

/**
 * The WITH_SHADOW border: a ring whose stroke is 6.5% of the smaller side, over an inner radial
 * shadow.
 */
public final class ShadowBorderRenderer implements DialBackground {
    public int diameter;
    public final PointF center;
    public final ShapeDrawable shadow;
    public final Paint ringPaint;

    @Override
    public void setSize(int i, int i2) {
        // The ring fits the smaller side, and the stroke is 6.5% of it. For example, 200x100 gives
        // diameter 100, stroke 6.5, and a drawable inset by 6 on each side.
        this.diameter = Math.min(i, i2);
        this.center.set(i / 2.0f, i2 / 2.0f);

        float min = this.diameter * 0.065f;
        this.ringPaint.setStrokeWidth(min);
        int i3 = (int) min;
        this.shadow.setBounds(new Rect(i3, i3, i - i3, i2 - i3));
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius shrinks by half the stroke so the stroke's outer edge stays within the
        // diameter.
        canvas.drawCircle(center.x, center.y, (this.diameter / 2.0f) - (ringPaint.getStrokeWidth() / 2.0f), ringPaint);

        // The shadow is drawn after the ring, so where the two overlap the shadow lies on top.
        this.shadow.draw(canvas);
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        this.ringPaint.setColor(colorScheme.borderColor);
    }

    public ShadowBorderRenderer() {
        this.ringPaint = PaintFactory.create(Paint.Style.STROKE);
        // An oval PaintDrawable: its shader factory replaces a flat fill with a gradient sized to
        // the bounds set in setSize().
        ShapeDrawable drawable = new PaintDrawable();
        drawable.setShape(new OvalShape());
        drawable.setShaderFactory(new ExternalGradient(new int[]{0, 0, 0, 0, 570425344}));
        this.shadow = drawable;
        this.center = new PointF();
    }
}
