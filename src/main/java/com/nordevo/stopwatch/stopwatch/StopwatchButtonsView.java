/*
 * Draws three round stopwatch buttons on one square canvas and turns a finger lift inside any of
 * them into a click. The central button is play/stop, with a reset button above-left and a lap
 * button above-right. onMeasure squares the view, and onSizeChanged derives every center, radius
 * and icon bound from the shorter padded side. onDraw and onTouchEvent then read those shared
 * fields. setButtonColor derives the fill and icon tints from one color, and setPlayingState flips
 * the flag that picks the main icon and decides whether the lap button answers taps.
 */
package com.nordevo.stopwatch.stopwatch;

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

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import colors.ColorBlender;

import com.nordevo.stopwatch.R;

import drawing.PaintFactory;

public final class StopwatchButtonsView extends View {

    /**
     * Fill for every button disc; its color is assigned in setButtonColor.
     */
    public final Paint fillPaint = PaintFactory.create(Paint.Style.FILL);
    public final Paint shadowPaint = PaintFactory.create(Paint.Style.FILL);
    /**
     * Picks which main icon onDraw shows and gates lap hits in onTouchEvent; change it through
     * setPlayingState so the animations and the redraw follow.
     */
    public boolean playing;
    public final PointF playCenter = new PointF();
    public float mainRadius;
    public final PointF resetCenter = new PointF();
    public float resetRadius;
    public final PointF lapCenter = new PointF();
    public float lapRadius;
    public final AnimatedVectorDrawableCompat playIcon;
    public final AnimatedVectorDrawableCompat stopIcon;
    public final AnimatedVectorDrawableCompat resetIcon;
    public final AnimatedVectorDrawableCompat lapIcon;
    /**
     * Shorter side of the padded content area, set in onSizeChanged; every position and radius is
     * a fraction of it, and it is 0 before the first layout.
     */
    public int size;
    public OnClickListener resetClickListener;
    public OnClickListener lapClickListener;
    public OnClickListener playStopClickListener;

    {
        // Translucent black, drawn as a slightly larger disc behind the reset and lap buttons to
        // form a shadow rim.
        shadowPaint.setColor(0x23000000);
    }

    public StopwatchButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        playIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_play_arrow_24dp);
        stopIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_stop_24dp);
        resetIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_reset_24dp);
        lapIcon = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_lap_24dp);

        // All four animated icons report redraw requests to this one callback, which is bound to
        // this view.
        final DrawableCallbacks drawableCallbacks = new DrawableCallbacks(2, this);
        playIcon.setCallback(drawableCallbacks);
        stopIcon.setCallback(drawableCallbacks);
        resetIcon.setCallback(drawableCallbacks);
        lapIcon.setCallback(drawableCallbacks);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Each button is drawn with its center moved to the origin, because onSizeChanged sets
        // icon bounds as a square around (0, 0).
        canvas.save();

        canvas.translate(playCenter.x, playCenter.y);
        // Main disc radius is 0.1 × size, e.g. 50 px for size 500.
        canvas.drawCircle(0, 0, size * 0.1f, fillPaint);
        if (playing) {
            playIcon.draw(canvas);
        } else {
            stopIcon.draw(canvas);
        }

        // Restoring is needed because the next translate uses view coordinates, not coordinates
        // relative to the play center.
        canvas.restore();

        canvas.save();

        canvas.translate(resetCenter.x, resetCenter.y);
        // Shadow disc is 0.01 × size wider than the button, e.g. 45 + 5 = 50 px for size 500;
        // drawn first so the button covers all but its rim.
        canvas.drawCircle(0, 0, resetRadius + size * 0.01f, shadowPaint);
        canvas.drawCircle(0, 0, resetRadius, fillPaint);
        resetIcon.draw(canvas);

        canvas.restore();

        // Lap button repeats the reset drawing at lapCenter.
        canvas.translate(lapCenter.x, lapCenter.y);
        canvas.drawCircle(0, 0, lapRadius + size * 0.01f, shadowPaint);
        canvas.drawCircle(0, 0, lapRadius, fillPaint);
        lapIcon.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square using the smaller offered size for both dimensions, with EXACTLY mode;
        // specs of 1080 and 600 give a 600 × 600 view, and the incoming modes are ignored.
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
        // Padding only shrinks size, while the centers below use the full width and height.
        size = Math.min(
                width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingTop() - getPaddingBottom()
        );
        // For a 500 × 500 view without padding: play center (250, 250), reset (50, 50), lap (450,
        // 50), mainRadius 80, reset and lap radius 45.
        playCenter.set(width / 2f, height / 2f);
        final float top = playCenter.y - 0.4f * size;
        resetCenter.set(playCenter.x - 0.4f * size, top);
        lapCenter.set(playCenter.x + 0.4f * size, top);
        mainRadius = 0.16f * size;
        resetRadius = 0.09f * size;
        lapRadius = 0.09f * size;
        // Half-widths are truncated to int: (int)(80 − 30) = 50 for play/stop and (int)(45 − 10) =
        // 35 for reset and lap at size 500; bounds span −iconDim to +iconDim so icons center on
        // the translated origin.
        int iconDim = (int) (mainRadius - 0.06f * size);
        playIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);
        stopIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);
        iconDim = (int) (resetRadius - 0.02f * size);
        resetIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);
        lapIcon.setBounds(-iconDim, -iconDim, iconDim, iconDim);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A null event is not handled.
        if (event == null) {
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();

        // Only the lift triggers a button; every other action, ACTION_DOWN included, still returns
        // true so the gesture keeps coming here and the ACTION_UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hit test compares the distance from the button center with its radius, strictly, so
            // a point exactly on the edge misses; the main button is tested first and returns, so
            // lap and reset are never reached from it.
            float len = (float) Math.sqrt((float) Math.pow(x - playCenter.x, 2) + (float) Math.pow(y - playCenter.y, 2));
            if (len < mainRadius) {
                // super.performClick fires any listener set through setOnClickListener and sends
                // the click's accessibility event before the button-specific listener runs.
                super.performClick();
                if (playStopClickListener != null) {
                    playStopClickListener.onClick(this);
                }
                return true;
            }
            // Lap taps count only while playing; when stopped, a tap on the lap area falls through
            // to the reset test.
            if (playing) {
                len = (float) Math.sqrt((float) Math.pow(x - lapCenter.x, 2) + (float) Math.pow(y - lapCenter.y, 2));
                if (len < lapRadius) {
                    // The icon's animation starts before the listener is called.
                    lapIcon.start();
                    super.performClick();
                    if (lapClickListener != null) {
                        lapClickListener.onClick(this);
                    }
                    return true;
                }
            }
            len = (float) Math.sqrt((float) Math.pow(x - resetCenter.x, 2) + (float) Math.pow(y - resetCenter.y, 2));
            // A reset hit does not return early, but the method ends in true either way.
            if (len < resetRadius) {
                resetIcon.start();
                super.performClick();
                if (resetClickListener != null) {
                    resetClickListener.onClick(this);
                }
            }
        }

        // A lift outside every button is still consumed.
        return true;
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
        // Pure green (0, 255, 0) gives sqrt(65025 × 0.691) ≈ 211, so it counts as light and icons
        // are blended toward black; pure red gives ≈ 125, below 150, so the play icon is blended
        // toward white.
        lum = (lum < 150) ? 0 : 255;

        int iconColor;
        // On dark colors only the play icon is changed; stop, reset and lap keep the raw color.
        int otherIconsColor = color;
        if (lum == 255) {
            iconColor = ColorBlender.blend(color, 0.2f, Color.BLACK);
            otherIconsColor = ColorBlender.blend(color, 0.35f, Color.BLACK);
        } else {
            iconColor = ColorBlender.blend(color, 0.15f, Color.WHITE);
        }

        playIcon.setTint(iconColor);
        stopIcon.setTint(otherIconsColor);
        resetIcon.setTint(otherIconsColor);
        lapIcon.setTint(otherIconsColor);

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
     * Set lap button listener that is invoked when the lap button is pressed.
     */
    public void setLapOnClickListener(final OnClickListener listener) {
        this.lapClickListener = listener;
    }

    /**
     * Set button state to playing or stopped
     */
    public void setPlayingState(boolean playing) {
        // An unchanged state returns early, so running animations are not restarted and no redraw
        // is queued.
        if (this.playing == playing) {
            return;
        }

        this.playing = playing;

        // Icon animations are only started on API 25 and up; older versions just redraw with the
        // other main icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (playing) {
                playIcon.start();
                stopIcon.stop();
            } else {
                playIcon.stop();
                stopIcon.start();
            }
        }

        invalidate();
    }
}
