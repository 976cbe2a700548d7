/*
 * Draws a timer's two round buttons on one square canvas: a central play/pause button and a
 * smaller reset button above-right. It turns a press landing inside either button into a click.
 * onMeasure squares the view, and onSizeChanged derives the centers, radii and icon bounds from
 * the shorter padded side. onDraw and onTouchEvent read those shared fields. setButtonColor sets
 * the fill and icon tints from one color, and setPlayingState picks which main icon is shown.
 */
package com.nordevo.stopwatch.timer;

import app.actions.DrawableCallbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import colors.ColorBlender;

import com.nordevo.stopwatch.R;

import drawing.PaintFactory;

/**
 * View with timer buttons: play/pause and reset
 */
public final class TimerButtonsView extends View {

    public final Paint fillPaint = PaintFactory.create(Paint.Style.FILL);
    public final Paint shadowPaint = PaintFactory.create(Paint.Style.FILL);
    public OnClickListener playStopClickListener;
    public OnClickListener resetClickListener;
    public boolean playing;
    public float mainRadius;
    public float resetRadius;
    public final PointF mainCenter = new PointF();
    public final PointF resetCenter = new PointF();
    public final AnimatedVectorDrawableCompat playIcon;
    public final AnimatedVectorDrawableCompat pauseIcon;
    public final AnimatedVectorDrawableCompat resetIcon;
    public int size;

    {
        // Translucent black, drawn as a slightly larger disc behind the reset button to form a
        // shadow rim.
        shadowPaint.setColor(0x23000000);
    }

    public TimerButtonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        playIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_play_arrow_24dp);
        pauseIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_stop_24dp);
        resetIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_reset_24dp);

        // All three animated icons report redraw requests to this one callback, which is bound to
        // this view.
        final DrawableCallbacks callbacks = new DrawableCallbacks(0, this);
        playIcon.setCallback(callbacks);
        pauseIcon.setCallback(callbacks);
        resetIcon.setCallback(callbacks);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // Main button
        canvas.save();
        // Translating to the center lets the icons, whose bounds straddle (0, 0), draw in place.
        canvas.translate(mainCenter.x, mainCenter.y);
        // Main disc radius is 0.1 × size, e.g. 50 px for size 500.
        canvas.drawCircle(0, 0, size * 0.1f, fillPaint);
        if (playing) {
            playIcon.draw(canvas);
        } else {
            pauseIcon.draw(canvas);
        }
        // Restoring is needed because the reset translate below uses view coordinates.
        canvas.restore();

        // Reset button
        canvas.save();
        canvas.translate(resetCenter.x, resetCenter.y);
        // Shadow disc is 0.01 × size wider than the button and is drawn first, so only its rim
        // shows.
        canvas.drawCircle(0, 0, resetRadius + size * 0.01f, shadowPaint);
        canvas.drawCircle(0, 0, resetRadius, fillPaint);
        resetIcon.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square using the smaller offered size for both dimensions; specs of 1080 and
        // 600 give 600 × 600, and the incoming modes are ignored.
        final int minDim = Math.min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(minDim, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minDim, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        // Padding shrinks size only; the centers use the full width and height.
        size = Math.min(
                width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingTop() - getPaddingBottom()
        );

        mainCenter.set(width / 2f, height / 2f);
        // Reset sits 0.4 × size right of and above the center: for 500 × 500, main (250, 250),
        // reset (450, 50), mainRadius 80, resetRadius 45.
        resetCenter.set(mainCenter.x + 0.4f * size, mainCenter.y - 0.4f * size);

        mainRadius = 0.16f * size;
        resetRadius = 0.09f * size;

        // At size 500 this gives (int)(80 − 30) = 50 for the main icons and (int)(45 − 10) = 35
        // for reset, each as a square centered on the origin.
        int iconDim = (int) (mainRadius - 0.06f * size);
        playIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);
        pauseIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);

        iconDim = (int) (resetRadius - 0.02f * size);
        resetIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();

        // Acts on the press rather than the lift, so a button fires as soon as the finger lands.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Distance from the center must be strictly below the radius; the main button is
            // tested first, and a hit there returns before reset is checked.
            float len = (float) Math.sqrt(
                    (float) Math.pow(x - mainCenter.x, 2) + (float) Math.pow(y - mainCenter.y, 2));
            if (len < this.mainRadius) {
                // super.performClick fires any listener set through setOnClickListener and sends
                // the accessibility event before the button-specific listener.
                super.performClick();
                if (playStopClickListener != null) {
                    playStopClickListener.onClick(this);
                }
                return true;
            }

            len = (float) Math.sqrt(
                    (float) Math.pow(x - resetCenter.x, 2) + (float) Math.pow(y - resetCenter.y, 2));
            if (len < this.resetRadius) {
                resetIcon.start();
                super.performClick();
                if (resetClickListener != null) {
                    resetClickListener.onClick(this);
                }
                return true;
            }
        }

        // Presses outside both buttons, and every other action, return false, so this view does
        // not take the gesture.
        return false;
    }

    /**
     * Sets color for buttons
     */
    public void setButtonColor(int color) {
        // Disc fill is the color blended with white at 0.5 through ColorBlender.
        fillPaint.setColor(ColorBlender.blend(color, 0.5f, Color.WHITE));

        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);
        // Perceived brightness decides whether the icons get darkened or lightened
        int lum = (int) Math.sqrt(r * r * .241 + g * g * .691 + b * b * .068);
        // White (255, 255, 255) gives sqrt(65025 × 1.0) = 255, so both icon tints are blended
        // toward black, at 0.2 and 0.35.
        lum = lum < 150 ? 0 : 255;

        int iconColor;
        // On dark colors only the play icon is changed; pause and reset keep the raw color.
        int otherIconsColor = color;
        if (lum == 255) {
            iconColor = ColorBlender.blend(color, 0.2f, Color.BLACK);
            otherIconsColor = ColorBlender.blend(color, 0.35f, Color.BLACK);
        } else {
            iconColor = ColorBlender.blend(color, 0.15f, Color.WHITE);
        }

        playIcon.setTint(iconColor);
        pauseIcon.setTint(otherIconsColor);
        resetIcon.setTint(otherIconsColor);

        invalidate();
    }

    /**
     * Set play/stop button listener.
     */
    public void setPlayStopOnClickListener(final OnClickListener listener) {
        this.playStopClickListener = listener;
    }

    /**
     * Set reset button listener that is invoked when the reset button is pressed.
     */
    public void setResetOnClickListener(final OnClickListener listener) {
        this.resetClickListener = listener;
    }

    /**
     * Set button state to playing or stopped
     */
    public void setPlayingState(boolean playing) {
        // An unchanged state returns early, so animations are not restarted.
        if (this.playing == playing) {
            return;
        }

        this.playing = playing;

        // Icon animations are only started on API 25 and up; older versions just redraw with the
        // other main icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (playing) {
                playIcon.start();
                pauseIcon.stop();
            } else {
                playIcon.stop();
                pauseIcon.start();
            }
        }

        invalidate();
    }
}
