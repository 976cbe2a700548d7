/*
 * Draws the clock hands as closed paths: the hour and minute hands are slim kites, and the second
 * hand is a thin bar carrying a diamond partway along it. onSizeChanged must run first, because it
 * derives every length, width and radius from the smaller view side and sets the center. drawHands
 * rebuilds the reused Path objects each frame in a rotated canvas and draws them around the
 * center. Unless the mode is PLAY, it then updates the minute and second touch points and paints
 * the touch discs the mode calls for. setColors colors the hand paints, which the discs share, and
 * tints the icons to match.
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

public final class PathHands implements HandsDrawer {

    public final Paint hourPaint;
    /**
     * Each Path is reused every frame and reset before it is rebuilt, which avoids allocating a
     * new one on each draw.
     */
    public final Path hourPath;
    public final Paint minutePaint;
    public final Path minutePath;
    public final PointF minuteTouchPoint;
    public final Paint secondPaint;
    public final Path secondPath;
    public final PointF secondTouchPoint;
    public final Paint shadowPaint;
    public final Drawable minuteIcon;
    public final Drawable secondIcon;
    public final PointF center;

    /**
     * When false, the hour hand appears only once more than one hour has elapsed.
     */
    public final boolean alwaysShowHour;
    public final boolean secondHandHidden;

    /**
     * Smaller of the view's width and height, so every proportion below fits inside a square
     * around the center; zero until onSizeChanged runs.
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

    public PathHands(
            Context context,
            boolean alwaysShowHour,
            boolean secondHandHidden
    ) {
        this.alwaysShowHour = alwaysShowHour;
        this.secondHandHidden = secondHandHidden;
        hourPaint = PaintFactory.create(Paint.Style.FILL);
        hourPath = new Path();
        minutePaint = PaintFactory.create(Paint.Style.FILL);
        minutePath = new Path();
        minuteTouchPoint = new PointF();
        secondPaint = PaintFactory.create(Paint.Style.FILL);
        secondPath = new Path();
        secondTouchPoint = new PointF();
        shadowPaint = PaintFactory.create(Paint.Style.FILL);
        shadowPaint.setColor(0x88000000);
        // Either icon may be null, and each later use checks for that.
        minuteIcon = ResourceUtils.getDrawable(context, 2131165385);
        secondIcon = ResourceUtils.getDrawable(context, 2131165386);
        center = new PointF();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        size = Math.min(width, height);
        center.set(width / 2f, height / 2f);

        // Widths here are half-widths at a hand's widest point. For size 1000 the hour kite is 40
        // px across at most and 250 px long.
        hourWidth = size * 0.02f;
        hourLength = size * 0.25f;

        minuteWidth = size * 0.017f;
        minuteLength = size * 0.37f;
        minuteTouchRadius = size * 0.2f;

        // For size 1000 this is 3, so the second bar is only 6 px thick, and the diamond scales
        // from the same value.
        secondWidth = size * 0.003f;
        secondLength = size * 0.39f;
        secondTouchRadius = size * 0.3f;

        shadowRadius = size * 0.04f;
        touchRadius = size * 0.045f;
        knobRadius = size * 0.035f;

        // Bounds are centered on the origin, so an icon drawn after drawTouchPoint translates to a
        // point is centered on that point. For size 1000 this gives a 60 px square.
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
        // The time is taken as milliseconds. For example, 90,000 gives minutes 1.5 and seconds 90,
        // so the minute angle is 6 * 1.5 - 90 = -81.
        final float hours = time / 3600000f;
        final float minutes = time / 60000f;
        final float seconds = time / 1000f;

        // This outer save pairs with the restore after the last hand, so the center translation
        // does not carry over to the touch discs, which are placed in view coordinates.
        canvas.save();
        canvas.translate(center.x, center.y);

        // With alwaysShowHour false, exactly 3,600,000 ms (hours == 1) still hides the hour hand;
        // one millisecond more shows it.
        if (alwaysShowHour || hours > 1) {
            // Canvas rotation 0 points to 3 o'clock, so subtracting 90 puts 0 at 12 o'clock.
            float angle = 30 * (hours % 12) - 90;
            canvas.save();
            canvas.rotate(angle);
            final Path hourPath = this.hourPath;
            // Without reset, each frame's contour would pile onto the last one in the same Path.
            hourPath.reset();
            // The kite starts at 0.2 of the full width at the center, widens to the full width at
            // half length and closes to a point at the tip. For size 1000 it goes from ±4 px to
            // ±20 px at x = 125, then to a point at 250.
            hourPath.moveTo(0, -hourWidth * 0.2f);
            hourPath.lineTo(hourLength * 0.5f, -hourWidth);
            hourPath.lineTo(hourLength, 0);
            hourPath.lineTo(hourLength * 0.5f, hourWidth);
            hourPath.lineTo(0, hourWidth * 0.2f);
            hourPath.close();
            canvas.drawPath(hourPath, hourPaint);
            canvas.restore();
        }

        {
            float angle = 6 * (minutes % 60) - 90;
            canvas.save();
            canvas.rotate(angle);
            final Path minutePath = this.minutePath;
            minutePath.reset();
            minutePath.moveTo(0, -minuteWidth * 0.2f);
            // The minute kite is widest further out, at 0.6 of its length. For size 1000 that is
            // ±17 px at x = 222, with the tip at 370.
            minutePath.lineTo(minuteLength * 0.6f, -minuteWidth);
            minutePath.lineTo(minuteLength, 0);
            minutePath.lineTo(minuteLength * 0.6f, minuteWidth);
            minutePath.lineTo(0, minuteWidth * 0.2f);
            minutePath.close();
            canvas.drawPath(minutePath, minutePaint);
            canvas.restore();
        }

        if (!secondHandHidden) {
            float angle = 6 * (seconds % 60) - 90;
            canvas.save();
            canvas.rotate(angle);
            final float secondWidth = this.secondWidth;
            // The local secondWidth shadows the field only to shorten the lines below. The bar
            // runs from the center to the full length.
            canvas.drawRect(0, -secondWidth, secondLength, secondWidth, secondPaint);
            // The diamond starts at 0.65 of the length and spans 24 widths, widest at ±5 widths, 6
            // widths in. For size 1000 it runs from 253.5 to 325.5, ±15 px at 271.5, and stays
            // inside the 390 px bar.
            canvas.translate(secondLength * 0.65f, 0);
            final Path secondPath = this.secondPath;
            secondPath.reset();
            secondPath.moveTo(0, 0);
            secondPath.lineTo(secondWidth * 6, -secondWidth * 5);
            secondPath.lineTo(secondWidth * 24, 0);
            secondPath.lineTo(secondWidth * 6, secondWidth * 5);
            secondPath.close();
            canvas.drawPath(secondPath, secondPaint);
            canvas.restore();
        }

        canvas.restore();

        // The touch points use the same angle as their hand, but at the touch radii and with the
        // center added explicitly. In PLAY mode they keep their last values. Example: size 1000,
        // center (500, 500) and 0 seconds give -90°, so the second point is (500, 200).
        if (mode != ClockHandsMode.PLAY) {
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

        final Drawable minuteIcon = this.minuteIcon;
        final Drawable secondIcon = this.secondIcon;
        // The mode chooses which touch discs appear: both in EDIT, only the dragged hand's disc
        // while dragging, and none in PLAY.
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
     * Draws the translucent shadow circle, then a slightly smaller knob in the hand's own paint,
     * then the icon centered on top.
     */
    public void drawTouchPoint(Canvas canvas, PointF point, Paint paint, Drawable icon) {
        canvas.save();
        canvas.translate(point.x, point.y);
        canvas.drawCircle(0, 0, shadowRadius, shadowPaint);
        // Forces FILL, so the knob is a solid disc whatever style the shared hand paint carries.
        paint.setStyle(Paint.Style.FILL);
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

        final Paint minutePaint = this.minutePaint;
        minutePaint.setColor(colorScheme.minuteColor);
        if (minuteIcon != null) {
            // SRC_IN keeps the icon's shape and alpha but replaces its colors with the one
            // CompatUtils.readableTextColor derives from the hand color.
            minuteIcon.setColorFilter(new PorterDuffColorFilter(
                    CompatUtils.readableTextColor(minutePaint.getColor()),
                    PorterDuff.Mode.SRC_IN
            ));
        }

        final Paint secondPaint = this.secondPaint;
        secondPaint.setColor(colorScheme.secondColor);
        if (secondIcon != null) {
            secondIcon.setColorFilter(new PorterDuffColorFilter(
                    CompatUtils.readableTextColor(secondPaint.getColor()),
                    PorterDuff.Mode.SRC_IN
            ));
        }
    }
}
