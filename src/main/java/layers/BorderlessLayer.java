/*
 * Implements DialBackground with empty methods: size, colour and draw calls are accepted and
 * ignored. kind is stored but not read here.
 */
package layers;

import android.graphics.Canvas;

import background.DialBackground;

import theme.ColorScheme;

/**
 * The NO_BORDER skin: draws nothing.
 */
public final class BorderlessLayer implements DialBackground {
    public final int kind;

    public BorderlessLayer(int kind) {
        this.kind = kind;
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
    }
}
