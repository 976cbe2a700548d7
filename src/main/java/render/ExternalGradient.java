/*
 * Builds the shadow's shader whenever the shape drawable's bounds change: resize() gets the new
 * size and returns a fresh gradient centred in it.
 */
package render;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * A radial gradient over the given colours from the centre to the edge of the shape: the inner
 * shadow of the WITH_SHADOW border.
 */
public final class ExternalGradient extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public ExternalGradient(int[] colors) {
        this.colors = colors;
    }

    @Override
    public Shader resize(int width, int height) {
        // The colours spread evenly because the positions are null, and CLAMP repeats the last
        // colour past the radius. The radius is at least 1 because RadialGradient rejects a radius
        // of zero or less, so a 0x0 size still gives a valid shader.
        return new RadialGradient(width / 2f, height / 2f, Math.max(1f, Math.min(width, height) / 2f), colors, null, Shader.TileMode.CLAMP);
    }
}
