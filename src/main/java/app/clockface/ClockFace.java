/*
 * Contract for a clock dial that is sized, drawn, switched into ambient mode and recolored.
 */
package app.clockface;

import android.graphics.Canvas;

import theme.ColorSchemeAware;

public interface ClockFace extends ColorSchemeAware {
    void setSize(int width, int height);
    void draw(Canvas canvas);
    void setAmbient(boolean isAmbient);
}
