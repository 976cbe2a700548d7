/*
 * Turns one ClockWidgetParams into the objects used to render the clock: a background-colored fill
 * paint, a calendar, a back buffer bitmap and renderers for the border, dial, hands and hands
 * cover. Border and dial renderers are picked by switches on their skin types, and the two hand
 * layers come from HandsFactory. The color scheme then goes to CompatUtils.applyToAll together
 * with all four renderers.
 */
package widget.clock.config;

import layers.BorderlessLayer;

import kotlin.NoWhenBranchMatchedException;

import border.DefaultBorder;

import app.clockface.ClockFace;
import app.clockface.FaceStyle;
import app.clockface.MinimalClockFace;
import app.clockface.RomanClockFace;
import app.clockface.StyledClockFace;
import app.clockface.WithoutFiguresClockFace;
import app.ui.dial.DialPainter;
import background.DialBackground;
import border.BorderSkinType;
import clock.hands.HandsDrawer;
import theme.ColorScheme;
import compat.CompatUtils;
import emptyface.EmptyClockFace;
import kotlin.jvm.internal.Intrinsics;
import drawing.PaintFactory;
import shadow.ShadowBorderRenderer;
import util.HandsFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Calendar;

public final class ClockFaceDrawer {

    public final ClockWidgetParams params;

    /**
     * Fill-style paint whose color is set to the scheme's background color in the constructor.
     */
    public final Paint paint;
    public final Calendar calendar;

    public final DialBackground borderRenderer;
    public final ClockFace dialRenderer;
    public final HandsDrawer handsRenderer;
    public final DialPainter handsCoverRenderer;

    /**
     * Side length in pixels of the square back buffer; it starts at 1, and both fields stay
     * mutable.
     */
    public int scale;
    public Bitmap backBuffer;

    public ClockFaceDrawer(Context context, ClockWidgetParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        paint = PaintFactory.create(Paint.Style.FILL);
        ColorScheme colorScheme = params.colorScheme;
        paint.setColor(colorScheme.backgroundColor);
        calendar = Calendar.getInstance();
        // Border renderer for the configured border skin
        BorderSkinType borderSkinType = params.borderSkinType;
        // Throws with the name "type" if the params carry no border skin, before the switch would
        // fail on null.
        Intrinsics.checkNotNullParameter(borderSkinType, "type");
        DialBackground borderRenderer;
        switch (borderSkinType) {
            case DEFAULT:
                borderRenderer = new DefaultBorder();
                break;
            case WITH_SHADOW:
                borderRenderer = new ShadowBorderRenderer();
                break;
            case NO_BORDER:
                borderRenderer = new BorderlessLayer(20);
                break;
            // Any constant without a case lands here and throws, so a new border skin needs its
            // own branch.
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.borderRenderer = borderRenderer;
        // Dial renderer for the configured dial skin
        FaceStyle dialSkinType = params.dialSkinType;
        Intrinsics.checkNotNullParameter(dialSkinType, "type");
        ClockFace dialRenderer;
        switch (dialSkinType) {
            case DEFAULT:
                // DEFAULT and TWELVE both use StyledClockFace and differ only by the integer
                // argument.
                dialRenderer = new StyledClockFace(0);
                break;
            case TWELVE:
                dialRenderer = new StyledClockFace(1);
                break;
            case ROMAN_NUMERALS:
                dialRenderer = new RomanClockFace();
                break;
            case WITHOUT_FIGURES:
                dialRenderer = new WithoutFiguresClockFace();
                break;
            case MINIMALISM:
                dialRenderer = new MinimalClockFace();
                break;
            case EMPTY:
                dialRenderer = new EmptyClockFace(21);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.dialRenderer = dialRenderer;
        handsRenderer = HandsFactory.createHands(params.handsSkinType, context, true, params.batterySaving);
        handsCoverRenderer = HandsFactory.createHandsCover(params.handsCoverSkinType);
        scale = 1;
        // Bitmap.createBitmap rejects a width or height of 0, so 1x1 is the smallest buffer it
        // accepts.
        Bitmap backBuffer = Bitmap.createBitmap(scale, scale, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(backBuffer, "createBitmap(...)");
        this.backBuffer = backBuffer;
        // Runs only after all four renderers exist, since it takes the color scheme together with
        // each of them.
        CompatUtils.applyToAll(colorScheme, borderRenderer, dialRenderer, handsRenderer, handsCoverRenderer);
        // Passes the big-figures setting to the dial renderer through setAmbient.
        dialRenderer.setAmbient(params.bigFigures);
    }
}
