/*
 * Paints a filled dot at the centre of the dial in the scheme's accent colour, sized from the
 * view's shorter side.
 */
package app.ui.dial;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import theme.ColorScheme;

import drawing.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

public final class CenterDotPainter implements DialPainter {
    public final Paint paint = PaintFactory.create(Paint.Style.FILL);
    public final PointF center = new PointF();
    public int minSize;
    public float radius;

    @Override // app.ui.dial.DialPainter
    public final void draw(Canvas canvas) {
        // save and restore keep the translation from carrying over to whatever draws on this
        // canvas next.
        canvas.save();
        canvas.translate(this.center.x, this.center.y);
        canvas.drawCircle(0.0f, 0.0f, this.radius, this.paint);
        canvas.restore();
    }

    @Override // app.ui.dial.DialPainter
    public final void onSizeChanged(int i, int i3) {
        this.minSize = Math.min(i, i3);
        this.center.set(i / 2.0f, i3 / 2.0f);
        // A 400 by 600 view gives minSize 400, centre (200, 300) and radius 12.
        this.radius = 0.03f * this.minSize;
    }

    @Override // colors.ColorSchemeAware
    public final void setColors(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        this.paint.setColor(colorScheme.accent);
    }
}
