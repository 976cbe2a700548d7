/*
 * The contract for a dial's back layer: setSize before draw so it can scale, plus colour updates.
 */
package background;

import android.graphics.Canvas;

import theme.ColorSchemeAware;

/**
 * The layer drawn behind a dial: the border of the widget's skins (border.BorderSkinType).
 */
public interface DialBackground extends ColorSchemeAware {
    void setSize(int width, int height);

    void draw(Canvas canvas);
}
