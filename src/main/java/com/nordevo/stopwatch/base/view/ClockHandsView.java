/*
 * Shows an analog clock by passing the time and current mode to a hands drawer, then painting a
 * dial cover over it, and lets the user set the time by dragging the minute or second hand. The
 * view stays square, and onSizeChanged and applySkins size both painters to the padded content
 * area. Touches are ignored in PLAY. In other modes, a press near a hand's touch point starts a
 * drag mode, and each move turns the touch angle into a new time for the listener. Lifting returns
 * to EDIT, and the displayed time changes only through setCurrentMillis.
 */
package com.nordevo.stopwatch.base.view;

import services.AppServices;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import clock.hands.HandStyle;
import clock.hands.HandsDrawer;
import clock.hands.LineHands;

import app.ui.dial.DialPainter;
import app.ui.dial.DialSize;
import app.ui.dial.RingPainter;

import compat.CompatUtils;

import theme.ColorScheme;

import util.HandsFactory;

import kotlin.jvm.functions.Function1;

public final class ClockHandsView extends View {

    /**
     * The mode goes to the hands drawer on every draw and decides how touches are handled; the two
     * drag modes also choose which unit a move changes.
     */
    public enum ClockHandsMode {
        PLAY,
        EDIT,
        MINUTE_HAND_DRAG,
        SECOND_HAND_DRAG,
    }

    public ClockHandsMode mode;
    public long currentMillis;
    public final PointF center;
    /**
     * Receives the new time in milliseconds during a drag; when null, drag moves only redraw.
     */
    public Function1<Long, ?> timeChangeListener;

    public HandsDrawer hands;
    public DialPainter handsCover;

    public ClockHandsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        center = new PointF();
        // Starts in EDIT, so touches are handled until a caller switches to PLAY.
        mode = ClockHandsMode.EDIT;
        hands = new LineHands(context, false, false);
        handsCover = new RingPainter(0);
    }

    /**
     * Unlike applyMode, this only stores the mode and redraws; it leaves parent interception alone
     * and performs no click.
     */
    public final void setMode(@NonNull final ClockHandsMode mode) {
        this.mode = mode;
        invalidate();
    }

    public final void applyMode(ClockHandsMode mode) {
        this.mode = mode;

        // While a hand is dragged, the parent is asked not to take over the gesture, for example a
        // scrolling container claiming the moves; any other mode releases that request.
        getParent().requestDisallowInterceptTouchEvent(
                mode == ClockHandsMode.MINUTE_HAND_DRAG || mode == ClockHandsMode.SECOND_HAND_DRAG);

        switch (mode) {
            case MINUTE_HAND_DRAG:
            case SECOND_HAND_DRAG:
                // Starting a drag counts as a click, so any click listener runs when a drag
                // begins.
                performClick();
                break;
        }

        invalidate();
    }

    public final void applySkins(
            @NonNull final HandStyle handsSkinType,
            @NonNull final DialSize handsCoverSkinType,
            final boolean isIndependentHoursHandAlways,
            final boolean hideSeconds,
            @NonNull final ColorScheme colorScheme) {
        // New painters replace the old ones, so they get the colour scheme and the current content
        // size here; onSizeChanged would size them again only when the view's size changes.
        hands = HandsFactory.createHands(handsSkinType, getContext(), isIndependentHoursHandAlways, hideSeconds);
        handsCover = HandsFactory.createHandsCover(handsCoverSkinType);

        CompatUtils.applyToAll(colorScheme, hands, handsCover);

        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        hands.onSizeChanged(width, height);
        handsCover.onSizeChanged(width, height);

        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Hands are drawn first so the cover paints over them.
        hands.drawHands(canvas, mode, currentMillis);

        handsCover.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int wSize = MeasureSpec.getSize(widthMeasureSpec);
        final int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller of the offered sizes and forces a square with that side.
        final int size = Math.min(wSize, hSize);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        final int width = w - getPaddingLeft() - getPaddingRight();
        final int height = h - getPaddingTop() - getPaddingBottom();

        // The centre is in content coordinates, and drag angles are measured from it.
        center.set(width / 2f, height / 2f);
        handsCover.onSizeChanged(width, height);
        hands.onSizeChanged(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // In PLAY every touch is refused, so no gesture starts.
        switch (mode) {
            case PLAY:
                return false;
        }

        if (null == event) {
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The distance from the press to each hand's touch point is compared with the
                // drawer's touch radius. The minute hand is tested first, so it wins when both
                // hands are in reach.
                final float draggableRadius = hands.getTouchRadius();

                final boolean minuteHandSelected =
                        (float) Math.sqrt(
                                (float) Math.pow(x - hands.getMinuteTouchPoint().x, 2)
                                        + (float) Math.pow(y - hands.getMinuteTouchPoint().y, 2))
                                < draggableRadius;

                if (minuteHandSelected) {
                    applyMode(ClockHandsMode.MINUTE_HAND_DRAG);
                    return true;
                }

                final boolean secondHandSelected =
                        (float) Math.sqrt(
                                (float) Math.pow(x - hands.getSecondTouchPoint().x, 2)
                                        + (float) Math.pow(y - hands.getSecondTouchPoint().y, 2))
                                < draggableRadius;

                if (secondHandSelected) {
                    applyMode(ClockHandsMode.SECOND_HAND_DRAG);
                    return true;
                }

                // A press away from both hands is not consumed, so the rest of that gesture is not
                // delivered here.
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a drag logs which hand moved, while ending from EDIT logs nothing; either
                // way the mode returns to EDIT and parent interception is allowed again.
                switch (mode) {
                    case MINUTE_HAND_DRAG:
                        AppServices.analytics().logEvent("Clock_Hands_View", "Drag_Minutes_Changed");
                        break;

                    case SECOND_HAND_DRAG:
                        AppServices.analytics().logEvent("Clock_Hands_View", "Drag_Seconds_Changed");
                        break;
                }
                applyMode(ClockHandsMode.EDIT);
                return true;

            case MotionEvent.ACTION_MOVE:
                switch (mode) {
                    case MINUTE_HAND_DRAG, SECOND_HAND_DRAG -> {
                        if (timeChangeListener != null) {
                            // Whole seconds of the current time, so the new value drops the
                            // milliseconds.
                            final long prevFullSeconds = currentMillis / 1000 * 1000;
                            final float xDiff = x - center.x;
                            final float yDiff = y - center.y;
                            // Angle of the touch point, clockwise from 12 o'clock
                            float angle = (float) Math.toDegrees((float) Math.atan2(yDiff, xDiff)) + 90;

                            // atan2 with y growing downward, plus 90, gives 0 straight up, 90 to
                            // the right and 270 to the left. Points in the upper-left quarter come
                            // out negative and are wrapped into 0 to 360.
                            if (angle < 0) {
                                angle += 360;
                            }
                            if (angle > 360) {
                                angle -= 360;
                            }

                            final float marks = 60;
                            // Each of the 60 marks spans 6 degrees, so 90 degrees gives 15.
                            final float seconds = (angle / (360 / marks));

                            // Move the dragged unit to the touched mark, keeping the rest of the time
                            final int markSteps =
                                    (int) seconds - (int)
                                            ((currentMillis / (mode == ClockHandsMode.SECOND_HAND_DRAG ? 1000 : 1000 * 60)) % marks);
                            // Example: at 125,700 ms, a second-hand drag to 90 degrees gives 15 -
                            // 5 = 10 steps, or 10,000 ms, for 125,000 + 10,000 = 135,000. A
                            // minute-hand drag to 180 degrees gives 30 - 2 = 28 steps, for 125,000
                            // + 1,680,000 = 1,805,000, which is 30:05.
                            final long increment =
                                    (mode == ClockHandsMode.SECOND_HAND_DRAG ? 1000 * markSteps : 1000 * 60 * markSteps);

                            // Only the listener gets the new time; this view shows it once
                            // setCurrentMillis is called.
                            timeChangeListener.invoke(prevFullSeconds + increment);
                        }
                        invalidate();
                        return true;
                    }
                }
                return false;

            // Other actions, such as extra pointers, are not consumed.
            default: return false;
        }
    }

    public final void setCurrentMillis(long currentMillis) {
        // Stored for the next draw and for computing drag steps.
        this.currentMillis = currentMillis;
        invalidate();
    }

    public final void setTimeChangedListener(@Nullable final Function1<Long, ?> listener) {
        // Passing null stops drag moves from reporting times.
        this.timeChangeListener = listener;
    }

    public final void setColorScheme(final ColorScheme colorScheme) {
        // Affects only the painters in use now; applySkins applies the scheme again to the new
        // painters it creates.
        CompatUtils.applyToAll(colorScheme, hands, handsCover);
        invalidate();
    }
}
