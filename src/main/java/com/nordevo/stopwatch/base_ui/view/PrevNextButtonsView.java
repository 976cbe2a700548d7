/*
 * Shows two icons on the bottom edge of a square view, one in the bottom-left corner and one in
 * the bottom-right. A tap on the left half counts as previous and a tap on the right half as next.
 * onMeasure makes the view square and onSizeChanged sizes both icons from the padded side. onDraw
 * places the icons by translating the canvas, with their bounds set relative to the corner they
 * belong to. setColorScheme tints both icons with the scheme's text color, and the listeners are
 * Kotlin functions invoked with no arguments.
 */
package com.nordevo.stopwatch.base_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordevo.stopwatch.R;

import kotlin.jvm.functions.Function0;

import theme.ColorScheme;

import util.ResourceUtils;

public final class PrevNextButtonsView extends View {

    public final Drawable prevIcon;
    public final Drawable nextIcon;
    public final PointF center;
    /**
     * Either listener may stay null; onTouchEvent skips a null one.
     */
    public Function0 prevClickListener;
    public Function0 nextClickListener;

    public int buttonSize;

    public PrevNextButtonsView(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs, 0);

        prevIcon = ResourceUtils.getDrawable(ctx, R.drawable.ic_skin_prev);
        nextIcon = ResourceUtils.getDrawable(ctx, R.drawable.ic_skin_next);
        center = new PointF();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // The first translate puts the origin on the bottom edge, where prevIcon's bounds put it
        // in the bottom-left corner. The second translate moves the origin to the bottom-right
        // corner, where nextIcon's negative bounds place it. For a 200 px view with no padding,
        // iconSize is 30: the icons cover x 0 to 30 and x 170 to 200, both from y 170 to 200.
        canvas.translate(0f, buttonSize);

        if (prevIcon != null) {
            prevIcon.draw(canvas);
        }

        canvas.translate(buttonSize, 0f);

        if (nextIcon != null) {
            nextIcon.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller of the two offered sizes becomes both sides, whatever the spec modes are.
        int size = Math.min(width, height);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        buttonSize = Math.min(
                w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()
        );

        // center is used only to split taps into the two halves.
        center.set(w / 2f, h / 2f);

        int iconSize = (int) (buttonSize * 0.15f);
        if (prevIcon != null) {
            prevIcon.setBounds(0, -iconSize, iconSize, 0);
        }
        if (nextIcon != null) {
            nextIcon.setBounds(-iconSize, -iconSize, 0, 0);
        }
    }

    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        if (event == null) {
            return false;
        }

        float tx = event.getX();

        // Only the lift acts, and the side is chosen by where the finger leaves the screen; a lift
        // exactly at center.x counts as next.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            super.performClick();

            if (tx < center.x) {
                if (prevClickListener != null) {
                    prevClickListener.invoke();
                }
            } else {
                if (nextClickListener != null) {
                    nextClickListener.invoke();
                }
            }
        }

        // Returning true for ACTION_DOWN keeps the gesture coming so the ACTION_UP arrives.
        return true;
    }

    public final void setColorScheme(@NonNull ColorScheme colorScheme) {
        if (prevIcon != null) {
            // SRC_IN keeps each icon's shape from its alpha and replaces its colors with the text
            // color.
            prevIcon.setColorFilter(
                    new PorterDuffColorFilter(
                            colorScheme.textColor,
                            PorterDuff.Mode.SRC_IN
                    )
            );
        }

        if (nextIcon != null) {
            nextIcon.setColorFilter(
                    new PorterDuffColorFilter(
                            colorScheme.textColor,
                            PorterDuff.Mode.SRC_IN
                    )
            );
        }

        invalidate();
    }

    public final void setNextClickListener(@NonNull Function0 l) {
        nextClickListener = l;
    }

    public final void setPrevClickListener(@NonNull Function0 l) {
        prevClickListener = l;
    }
}
