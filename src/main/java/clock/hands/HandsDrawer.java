/*
 * Contract for clock-hand drawers: size the drawer, draw the hands for a mode and time, then read
 * back the touch points and touch radius it computed.
 */
package clock.hands;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.nordevo.stopwatch.base.view.ClockHandsView.ClockHandsMode;

import theme.ColorSchemeAware;

public interface HandsDrawer extends ColorSchemeAware {
    void onSizeChanged(int width, int height);
    PointF getMinuteTouchPoint();
    PointF getSecondTouchPoint();
    void drawHands(Canvas canvas, ClockHandsMode mode, long time);
    float getTouchRadius();
}
