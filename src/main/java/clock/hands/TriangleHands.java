/*
 * Draws a clock's hands as triangles and, outside PLAY, the knobs for the minute and second hands.
 * onSizeChanged must run first: it derives every length, width and radius from the smaller view
 * side and places the centre. drawHands turns elapsed milliseconds into angles and draws the hands
 * in a canvas moved to the centre. It then updates and draws the knobs in view coordinates. The
 * touch points are shared with callers through the getters and are updated in place.
 */
package clock.hands;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.nordevo.stopwatch.base.view.ClockHandsView.ClockHandsMode;

import compat.CompatUtils;
import drawing.PaintFactory;
import util.ResourceUtils;
import theme.ColorScheme;

/**
 * The TRIANGLES skin: each hand is a plain triangle, widest at the centre and narrowing to a point
 * at its tip.
 */
public final class TriangleHands implements HandsDrawer {

    public final Paint hourPaint;
    public final Paint minutePaint;
    public final Paint secondPaint;
    public final Paint shadowPaint;
    public final Path path;
    /**
     * drawHands updates these in place and the getters return them directly, so callers see later
     * moves without calling again.
     */
    public final PointF minuteTouchPoint;
    public final PointF secondTouchPoint;
    public final Drawable minuteIcon;
    public final Drawable secondIcon;
    public final PointF center;

    /**
     * Read only in drawHands: alwaysShowHour lifts the one-hour threshold, and secondHandHidden
     * skips only the second hand's triangle.
     */
    public final boolean alwaysShowHour;
    public final boolean secondHandHidden;

    /**
     * All measures below are zero until onSizeChanged runs.
     */
    public int size;
    public float hourLength;
    public float hourWidth;
    public float minuteLength;
    public float minuteWidth;
    public float minuteTouchRadius;
    public float secondLength;
    public float secondWidth;
    public float secondTouchRadius;
    public float shadowRadius;
    public float touchRadius;
    public float knobRadius;

    public TriangleHands(
            Context context,
            boolean alwaysShowHour,
            boolean secondHandHidden
    ) {
        this.alwaysShowHour = alwaysShowHour;
        this.secondHandHidden = secondHandHidden;
        hourPaint = PaintFactory.create(Paint.Style.FILL);
        minutePaint = PaintFactory.create(Paint.Style.FILL);
        secondPaint = PaintFactory.create(Paint.Style.FILL);
        shadowPaint = PaintFactory.create(Paint.Style.FILL);
        shadowPaint.setColor(0x88000000);
        path = new Path();
        minuteTouchPoint = new PointF();
        secondTouchPoint = new PointF();
        // Either icon may be null; every later use checks.
        minuteIcon = ResourceUtils.getDrawable(context, 2131165385);
        secondIcon = ResourceUtils.getDrawable(context, 2131165386);
        center = new PointF();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // The smaller side keeps the dial round and inside the view; 400 by 600 gives size 400 and
        // centre (200, 300).
        size = Math.min(width, height);
        center.set(width / 2f, height / 2f);

        // All measures are fractions of size: at 400 the hour hand is 100 long with a 16
        // half-width, the minute hand 148 and the second hand 156.
        hourWidth = size * 0.04f;
        hourLength = size * 0.25f;

        minuteWidth = size * 0.03f;
        minuteLength = size * 0.37f;
        // Minute knobs sit at 0.2 of size and second knobs at 0.3, so knobs on the same angle stay
        // 0.1 of size apart.
        minuteTouchRadius = size * 0.2f;

        secondWidth = size * 0.015f;
        secondLength = size * 0.39f;
        secondTouchRadius = size * 0.3f;

        shadowRadius = size * 0.04f;
        // getTouchRadius reports 0.045 of size, while the knob is drawn at 0.035: 18 against 14 at
        // a size of 400.
        touchRadius = size * 0.045f;
        knobRadius = size * 0.035f;

        // Icons are centred on the origin because drawTouchPoint translates to the knob first. At
        // 400 the bounds are -12 to 12, inside the 14 px knob; the cast truncates.
        int intrinsicSize = (int) (size * 0.03f);
        if (minuteIcon != null) {
            minuteIcon.setBounds(-intrinsicSize, -intrinsicSize, intrinsicSize, intrinsicSize);
        }
        if (secondIcon != null) {
            secondIcon.setBounds(-intrinsicSize, -intrinsicSize, intrinsicSize, intrinsicSize);
        }
    }

    @Override
    public PointF getMinuteTouchPoint() {
        return minuteTouchPoint;
    }

    @Override
    public PointF getSecondTouchPoint() {
        return secondTouchPoint;
    }

    @Override
    public void drawHands(Canvas canvas, ClockHandsMode mode, long time) {
        // Float division keeps fractions so the hands move smoothly; 9,000,000 ms gives 2.5 hours,
        // 150 minutes and 9000 seconds.
        final float hours = time / 3600000f;
        final float minutes = time / 60000f;
        final float seconds = time / 1000f;

        canvas.save();
        // Hands are drawn around the origin, so the canvas moves to the centre; restore puts it
        // back for the knobs, which use view coordinates.
        canvas.translate(center.x, center.y);
        // The hour hand shows only after more than one hour has elapsed, unless alwaysShowHour is
        // set.
        if (alwaysShowHour || hours > 1) {
            // 30 degrees per hour, minus 90 because rotation 0 points right; 2.5 hours gives -15,
            // halfway between 12 and 1. Modulo 12 wraps past twelve hours.
            drawTriangle(canvas, 30 * (hours % 12) - 90, hourLength, hourWidth, hourPaint);
        }
        // 6 degrees per minute; 150 minutes wraps to 30 and gives 90, straight down.
        drawTriangle(canvas, 6 * (minutes % 60) - 90, minuteLength, minuteWidth, minutePaint);
        if (!secondHandHidden) {
            // When hidden, only the triangle is skipped; the second knob is still placed and, in
            // EDIT, drawn.
            drawTriangle(canvas, 6 * (seconds % 60) - 90, secondLength, secondWidth, secondPaint);
        }
        canvas.restore();

        // In PLAY the touch points keep their last values.
        if (mode != ClockHandsMode.PLAY) {
            // The angle matches the minute hand, computed in double, so the knob lies on the hand;
            // at 0 minutes and size 400 it sits 80 px above the centre.
            float rad = (float) Math.toRadians(minutes % 60.0 * 6.0 - 90.0);
            minuteTouchPoint.set(
                    center.x + (minuteTouchRadius * (float) Math.cos(rad)),
                    center.y + (minuteTouchRadius * (float) Math.sin(rad))
            );

            rad = (float) Math.toRadians(seconds % 60.0 * 6.0 - 90.0);
            secondTouchPoint.set(
                    center.x + (secondTouchRadius * (float) Math.cos(rad)),
                    center.y + (secondTouchRadius * (float) Math.sin(rad))
            );
        }

        // Knobs are drawn after the hands, so they sit on top of them.
        switch (mode) {
            case PLAY:
                break;
            case EDIT:
                drawTouchPoint(canvas, minuteTouchPoint, minutePaint, minuteIcon);
                drawTouchPoint(canvas, secondTouchPoint, secondPaint, secondIcon);
                break;
            case MINUTE_HAND_DRAG:
                drawTouchPoint(canvas, minuteTouchPoint, minutePaint, minuteIcon);
                break;
            case SECOND_HAND_DRAG:
                drawTouchPoint(canvas, secondTouchPoint, secondPaint, secondIcon);
                break;
        }
    }

    /**
     * A triangle from a base of twice the half-width at the centre to a point at the given length,
     * turned by angle degrees from the positive x axis.
     */
    public void drawTriangle(Canvas canvas, float angle, float length, float halfWidth, Paint paint) {
        canvas.save();
        // rotate turns about the current origin, which drawHands has moved to the centre, so the
        // triangle pivots at the dial centre.
        canvas.rotate(angle);
        path.reset();
        // path is one reused object, reset before each hand so that earlier triangles are not
        // drawn again.
        path.moveTo(0, -halfWidth);
        path.lineTo(length, 0);
        path.lineTo(0, halfWidth);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public void drawTouchPoint(Canvas canvas, PointF point, Paint paint, Drawable icon) {
        canvas.save();
        // point is in view coordinates, so this translate follows drawHands' restore, and the
        // origin-centred icon bounds land on the knob.
        canvas.translate(point.x, point.y);
        // The shadow (0.04 of size) is drawn first and is slightly larger than the knob (0.035),
        // so a rim of it shows around the knob.
        canvas.drawCircle(0, 0, shadowRadius, shadowPaint);
        canvas.drawCircle(0, 0, knobRadius, paint);
        if (icon != null) {
            icon.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public float getTouchRadius() {
        return touchRadius;
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        hourPaint.setColor(colorScheme.hourColor);
        minutePaint.setColor(colorScheme.minuteColor);
        secondPaint.setColor(colorScheme.secondColor);
        if (minuteIcon != null) {
            // The icon is tinted with the colour readableTextColor gives for the hand's colour,
            // because it is drawn on a knob painted with that colour; SRC_IN keeps the icon's
            // shape and replaces its colour.
            minuteIcon.setColorFilter(new PorterDuffColorFilter(
                    CompatUtils.readableTextColor(minutePaint.getColor()), PorterDuff.Mode.SRC_IN));
        }
        if (secondIcon != null) {
            secondIcon.setColorFilter(new PorterDuffColorFilter(
                    CompatUtils.readableTextColor(secondPaint.getColor()), PorterDuff.Mode.SRC_IN));
        }
    }
}
