/*
 * Paints a filled disc over a slightly wider shadow disc at the dial's centre, so a band of shadow
 * shows around it. variant picks the size: 0 gives a disc 16% of the view's shorter side with a
 * shadow 1.5% of that side wider, and any other value gives 8% with 1.1%. The fill colour comes
 * from setColors, and the shadow uses a fixed colour.
 */
package app.ui.dial;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import theme.ColorScheme;

import drawing.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

import colors.ColorBlender;

public final class RingPainter implements DialPainter {
    /**
     * The constructor branches on 1 and the other methods on 0, but both constructor branches
     * build the same paints, so only draw and onSizeChanged differ by variant.
     */
    public final int variant;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final PointF center;
    public int minSize;
    public float radius;

    public RingPainter(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                Paint.Style style = Paint.Style.FILL;
                this.fillPaint = PaintFactory.create(style);
                Paint create = PaintFactory.create(style);
                // The shadow colour is set once here and is not touched by setColors.
                create.setColor(587202560);
                this.shadowPaint = create;
                this.center = new PointF();
                return;
            default:
                Paint.Style style2 = Paint.Style.FILL;
                this.fillPaint = PaintFactory.create(style2);
                Paint create2 = PaintFactory.create(style2);
                create2.setColor(587202560);
                this.shadowPaint = create2;
                this.center = new PointF();
                return;
        }
    }

    @Override // app.ui.dial.DialPainter
    public final void draw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                canvas.save();
                canvas.translate(this.center.x, this.center.y);
                // The shadow is drawn first so the fill covers all but its outer band: a 500 by
                // 300 view gives radius 48 and shadow radius 52.5.
                canvas.drawCircle(0.0f, 0.0f, (0.015f * this.minSize) + this.radius, this.shadowPaint);
                canvas.drawCircle(0.0f, 0.0f, this.radius, this.fillPaint);
                canvas.restore();
                return;
            default:
                canvas.save();
                canvas.translate(this.center.x, this.center.y);
                // For this variant the same view gives radius 24 and shadow radius 27.3.
                canvas.drawCircle(0.0f, 0.0f, (0.011f * this.minSize) + this.radius, this.shadowPaint);
                canvas.drawCircle(0.0f, 0.0f, this.radius, this.fillPaint);
                canvas.restore();
                return;
        }
    }

    @Override // app.ui.dial.DialPainter
    public final void onSizeChanged(int i, int i3) {
        switch (this.variant) {
            case 0:
                this.minSize = Math.min(i, i3);
                this.center.set(i / 2.0f, i3 / 2.0f);
                this.radius = 0.16f * this.minSize;
                return;
            default:
                this.minSize = Math.min(i, i3);
                this.center.set(i / 2.0f, i3 / 2.0f);
                this.radius = 0.08f * this.minSize;
                return;
        }
    }

    @Override // colors.ColorSchemeAware
    public final void setColors(ColorScheme colorScheme) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
                // Both variants compute the fill the same way, from the scheme's primary colour
                // passed through ColorBlender.blend with factor 0.02.
                this.fillPaint.setColor(ColorBlender.blend(colorScheme.primary, 0.02f, Color.BLACK));
                return;
            default:
                Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
                this.fillPaint.setColor(ColorBlender.blend(colorScheme.primary, 0.02f, Color.BLACK));
                return;
        }
    }
}
