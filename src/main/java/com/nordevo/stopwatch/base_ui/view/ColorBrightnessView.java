/*
 * Shows a horizontal brightness strip for one base color and reports the color under a draggable
 * thumb. The strip is the base color, inset by margin on the left and right, overlaid with a
 * gradient from opaque black through transparent to opaque white. The left end therefore darkens
 * the base, the middle shows it unchanged and the right end lightens it. onSizeChanged paints the
 * same strip into paletteBitmap. Touches and setBaseColor both read the chosen color back from
 * that bitmap at the thumb position and pass it to colorChangedListener.
 */
package com.nordevo.stopwatch.base_ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drawing.PaintFactory;

import listeners.ColorChangedListener;

public final class ColorBrightnessView extends View {

    /**
     * The 40 px inset is larger than the thumb's 30 px ring radius, so a thumb clamped to either
     * end of the strip is still drawn fully inside the view.
     */
    public final int margin = 40;
    public final Paint backgroundPaint;
    public final GradientDrawable gradient;
    public final Paint thumbPaint;
    public final Paint thumbShadowPaint;
    public final PointF thumbPosition;
    public final Rect thumbBounds;

    public Rect rect;
    public Bitmap paletteBitmap;

    public ColorChangedListener colorChangedListener;

    public ColorBrightnessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        backgroundPaint = PaintFactory.create(Paint.Style.FILL);
        backgroundPaint.setColor(0xFFFFFFFF);
        rect = new Rect();

        gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFF000000, 0x00000000, 0xFFFFFFFF}
        );

        thumbPosition = new PointF();
        thumbBounds = new Rect(0, 0, 20, 20);

        thumbPaint = PaintFactory.create(Paint.Style.STROKE);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setStrokeWidth(4f);

        thumbShadowPaint = PaintFactory.create(Paint.Style.STROKE);
        thumbShadowPaint.setColor(0xFF000000);
        thumbShadowPaint.setStrokeWidth(5f);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        canvas.drawRect(rect, backgroundPaint);
        gradient.draw(canvas);

        // The origin moves to the thumb so both rings are drawn around zero; the 30 px white ring
        // sits just outside the 26 px black one.
        canvas.translate(thumbPosition.x, thumbPosition.y);

        canvas.drawCircle(0f, 0f, 30f, thumbPaint);
        canvas.drawCircle(0f, 0f, 26f, thumbShadowPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        rect = new Rect(margin, 0, w - margin, h);

        // The thumb starts mid-strip, and touches never change its y, so sampling always reads the
        // bitmap's middle row.
        thumbPosition.x = w / 2f;
        thumbPosition.y = h / 2f;

        thumbBounds.bottom = h;

        gradient.setBounds(new Rect(margin, 0, w - margin, h));

        // A new full-size bitmap replaces the previous one on every size change.
        paletteBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paletteBitmap);

        // These two calls repeat the first two steps of onDraw, so each pixel read from
        // paletteBitmap is the color shown at that spot.
        canvas.drawRect(rect, backgroundPaint);
        gradient.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                thumbPosition.x = event.getX();
                // Clamping keeps x inside the strip and inside the bitmap for getPixel. With w =
                // 400 the strip spans 40 to 360, so a touch at x = 10 becomes 40 and a touch at
                // 390 becomes 359.
                thumbPosition.x = Math.max(thumbPosition.x, rect.left);
                thumbPosition.x = Math.min(thumbPosition.x, rect.right - 1f);

                int color = paletteBitmap.getPixel((int) thumbPosition.x, (int) thumbPosition.y);

                ColorChangedListener listener = colorChangedListener;
                if (listener != null) {
                    listener.onColorChanged(color);
                }

                super.performClick();
        }

        // Every event redraws, and returning true keeps the view receiving the MOVE events of a
        // drag.
        invalidate();
        return true;
    }

    public final void setBaseColor(@ColorInt int color) {
        backgroundPaint.setColor(color);
        invalidate();

        // This relies on paletteBitmap from onSizeChanged. It repaints the strip with the new base
        // color and re-reports the color under the unmoved thumb, so the listener gets a new value
        // without any touch.
        Canvas canvas = new Canvas(paletteBitmap);
        canvas.drawRect(rect, backgroundPaint);
        gradient.draw(canvas);

        int newColor = paletteBitmap.getPixel((int) thumbPosition.x, (int) thumbPosition.y);
        ColorChangedListener listener = colorChangedListener;
        if (listener != null) {
            listener.onColorChanged(newColor);
        }
    }

    public final void setColorChangedListener(ColorChangedListener listener) {
        colorChangedListener = listener;
    }
}
