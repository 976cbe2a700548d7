/*
 * Checks clock drawing against exact numbers. Hand touch points are checked for a given time on a
 * 1000 px square. Every hand style must draw a different picture. Each dial style must map to its
 * face class, and the scheme's text colour must reach that face's paint. The readable text colour
 * for a hand's knob must follow the luminance threshold.
 */
package clock.hands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import app.clockface.FaceStyle;
import app.clockface.MinimalClockFace;
import app.clockface.RomanClockFace;
import app.clockface.StyledClockFace;
import app.clockface.WithoutFiguresClockFace;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView.ClockHandsMode;

import compat.CompatUtils;

import emptyface.EmptyClockFace;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import theme.ColorScheme;

import util.HandsFactory;

@RunWith(RobolectricTestRunner.class)
public class ClockDrawingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertAt(float x, float y, PointF point) {
        // Half a pixel of slack covers float rounding in the trigonometry.
        assertEquals(x, point.x, 0.5f);
        assertEquals(y, point.y, 0.5f);
    }

    @Test
    public void handsPointAtTheTimeClockwiseFromTwelve() {
        HandsDrawer hands = new LineHands(context, true, false);
        hands.onSizeChanged(1000, 1000);
        // 45 min 15 s: the minute hand at 45.25 min (271.5 degrees from twelve), the second hand
        // at 15 s (three o'clock).
        hands.drawHands(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)), ClockHandsMode.EDIT, (45 * 60 + 15) * 1000L);
        // Subtracting 90° turns "clockwise from twelve" into the screen angle measured from the +x
        // axis, with y growing downward; the minute knob is expected 200 px from the centre of the
        // 1000 px square.
        double minute = Math.toRadians(45.25 * 6 - 90);
        assertAt(500 + 200 * (float) Math.cos(minute), 500 + 200 * (float) Math.sin(minute), hands.getMinuteTouchPoint());
        // At 15 s the second hand points along +x, so its knob is expected at 500 + 300 = 800 px,
        // on the centre line.
        assertAt(800, 500, hands.getSecondTouchPoint());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachHandSkinDrawsItsOwnHands() {
        ColorScheme scheme = new ColorScheme(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE, Color.GRAY);
        Set<String> drawings = new HashSet<>();
        for (HandStyle style : HandStyle.values()) {
            HandsDrawer hands = HandsFactory.createHands(style, context, true, false);
            hands.setColors(scheme);
            hands.onSizeChanged(200, 200);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            hands.drawHands(new Canvas(bitmap), ClockHandsMode.PLAY, (2 * 3600 + 20 * 60 + 40) * 1000L);
            int[] pixels = new int[200 * 200];
            bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
            // Identical drawings collapse in the set, so a set as large as the number of styles
            // means that every style drew something different.
            drawings.add(Arrays.toString(pixels));
        }
        assertEquals(HandStyle.values().length, drawings.size());
    }

    @Test
    public void dialSkinsMapToTheirFaces() {
        ClockDialView dial = new ClockDialView(context, null);
        ColorScheme scheme = new ColorScheme(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE, Color.GRAY);
        // Indexed by each style's ordinal; the first two styles both map to StyledClockFace.
        Class<?>[] faces = {StyledClockFace.class, StyledClockFace.class, RomanClockFace.class,
                WithoutFiguresClockFace.class, MinimalClockFace.class, EmptyClockFace.class};
        for (FaceStyle style : FaceStyle.values()) {
            dial.setDialSkin(style, false, scheme);
            assertSame(style.name(), faces[style.ordinal()], dial.dialSkin.getClass());
        }
        // TWELVE gives a StyledClockFace with mode 1, and its text paint takes the scheme's fifth
        // colour, here WHITE.
        dial.setDialSkin(FaceStyle.TWELVE, false, scheme);
        assertEquals(1, ((StyledClockFace) dial.dialSkin).mode);
        assertEquals(Color.WHITE, ((StyledClockFace) dial.dialSkin).textPaint.getColor());
    }

    @Test
    public void knobIconsTakeATextColourReadableOnTheHand() {
        // Colours of luminance 150 and more get a text colour 60 % toward black, darker ones 60 %
        // toward white.
        assertEquals(64, Color.red(CompatUtils.readableTextColor(0xFFA0A0A0)), 1);
        // 0xA0 is 160, at or above 150, so 160 × 0.4 = 64; 0x8C is 140, below 150, so 140 + 0.6 ×
        // (255 − 140) = 209.
        assertEquals(209, Color.red(CompatUtils.readableTextColor(0xFF8C8C8C)), 1);
    }
}
