/*
 * One layer of a dial: onSizeChanged sets its geometry from width and height, and draw paints it.
 */
package app.ui.dial;

import android.graphics.Canvas;

import theme.ColorSchemeAware;

public interface DialPainter extends ColorSchemeAware {
    void draw(Canvas canvas);

    void onSizeChanged(int i, int i3);
}
