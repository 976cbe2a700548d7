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
 * shadow. code is the diameter, cause the centre, domain the shadow drawable, message the ring
 * paint.
 */
public final class ShadowBorderRenderer implements DialBackground {
    public int code;
    public final Object cause;
    public final Object domain;
    public final Object message;

    @Override
    public void setSize(int i, int i2) {
        // The ring fits the smaller side, and the stroke is 6.5% of it. For example, 200x100 gives
        // diameter 100, stroke 6.5, and a drawable inset by 6 on each side.
        this.code = Math.min(i, i2);
        ((PointF) this.cause).set(((float) i) / 2.0f, ((float) i2) / 2.0f);

        float min = ((float) this.code) * 0.065f;
        ((Paint) this.message).setStrokeWidth(min);
        int i3 = (int) min;
        ((PaintDrawable) this.domain).setBounds(new Rect(i3, i3, i - i3, i2 - i3));
    }

    @Override
    public void draw(Canvas canvas) {
        PointF center = (PointF) this.cause;
        Paint paint = (Paint) this.message;
        // The radius shrinks by half the stroke so the stroke's outer edge stays within the
        // diameter.
        canvas.drawCircle(center.x, center.y, (((float) this.code) / 2.0f) - (paint.getStrokeWidth() / 2.0f), paint);

        ((PaintDrawable) this.domain).draw(canvas);
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        ((Paint) this.message).setColor(colorScheme.borderColor);
    }

    public ShadowBorderRenderer() {
        this.message = PaintFactory.withStyle(Paint.Style.STROKE);
        ShapeDrawable drawable = new PaintDrawable();
        drawable.setShape(new OvalShape());
        drawable.setShaderFactory(new ExternalGradient(new int[]{0, 0, 0, 0, 570425344}));
        this.domain = drawable;
        this.cause = new PointF();
    }
}
