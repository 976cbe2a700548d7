/*
 * A null-object painter: every DialPainter call is accepted and does nothing.
 */
package app.ui.dial;

import android.graphics.Canvas;

import theme.ColorScheme;

/**
 * The EMPTY hands cover: draws nothing over the hands.
 */
public final class NoCoverPainter implements DialPainter {
    @Override
    public void draw(Canvas canvas) {
    }

    /**
     * Sizes and colours are ignored because nothing is drawn.
     */
    @Override
    public void onSizeChanged(int i, int i3) {
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
    }
}
