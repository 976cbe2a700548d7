/*
 * Shows a square hue and saturation palette and reports the color under a draggable thumb. A
 * vertical hue gradient runs red, magenta, blue, cyan, green, yellow and back to red. A horizontal
 * gradient over it goes from opaque white on the left to transparent on the right, so colors wash
 * toward white leftwards and are pure hues at the right edge. Both gradients are inset by margin
 * on every side. onSizeChanged paints the same layers into paletteBitmap, and each touch moves the
 * thumb, reads the pixel under it from that bitmap and passes it to colorChangedListener.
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

import androidx.annotation.NonNull;

import drawing.PaintFactory;

import listeners.ColorChangedListener;

public final class CustomColorPickerView extends View {

    public final Paint thumbPaint;
    public final Paint thumbShadowPaint;
    public final PointF thumbPosition;
    public final GradientDrawable hueGradient;
    public final GradientDrawable saturationGradient;
    public final int margin = 40;

    public Bitmap paletteBitmap;

    public ColorChangedListener colorChangedListener;

    public CustomColorPickerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);

        // The thumb starts at the palette's top-left corner, which matches the gradients' inset.
        thumbPosition = new PointF(margin, margin);

        thumbPaint = PaintFactory.create(Paint.Style.STROKE);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setStrokeWidth(4f);

        thumbShadowPaint = PaintFactory.create(Paint.Style.STROKE);
        thumbShadowPaint.setColor(0xFF000000);
        thumbShadowPaint.setStrokeWidth(5f);

        hueGradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        0xFFFF0000, 0xFFFF00FF, 0xFF0000FF,
                        0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00,
                        0xFFFF0000
                }
        );
        // RIGHT_LEFT puts the first color at the right edge, so transparent is at the right and
        // white at the left.
        saturationGradient = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{0x00000000, 0xFFFFFFFF}
        );
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        hueGradient.draw(canvas);
        saturationGradient.draw(canvas);

        canvas.translate(thumbPosition.x, thumbPosition.y);

        canvas.drawCircle(0f, 0f, 30f, thumbPaint);
        canvas.drawCircle(0f, 0f, 26f, thumbShadowPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the offered width is used and the height spec is ignored, so the view is always
        // square.
        int size = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        hueGradient.setBounds(new Rect(margin, margin, w - margin, h - margin));
        saturationGradient.setBounds(new Rect(margin, margin, w - margin, h - margin));

        paletteBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paletteBitmap);

        // These repeat the first two steps of onDraw, so a pixel read from paletteBitmap is the
        // color shown at that spot.
        hueGradient.draw(canvas);
        saturationGradient.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                thumbPosition.x = event.getX();
                // Both axes are clamped to the gradient bounds, with the far edges made exclusive
                // so getPixel stays inside the bitmap. For a 500 px view the bounds run 40 to 460,
                // so a touch at (600, -5) puts the thumb at (459, 40).
                thumbPosition.x = Math.max(thumbPosition.x, hueGradient.getBounds().left);
                thumbPosition.x = Math.min(thumbPosition.x, hueGradient.getBounds().right - 1f);

                thumbPosition.y = event.getY();
                thumbPosition.y = Math.max(thumbPosition.y, hueGradient.getBounds().top);
                thumbPosition.y = Math.min(thumbPosition.y, hueGradient.getBounds().bottom - 1f);

                int color = paletteBitmap.getPixel((int) thumbPosition.x, (int) thumbPosition.y);

                ColorChangedListener listener = colorChangedListener;
                if (listener != null) {
                    listener.onColorChanged(color);
                }

                super.performClick();
                break;
        }

        // Every event redraws, and returning true keeps the view receiving the MOVE events of a
        // drag.
        invalidate();
        return true;
    }

    public final void setColorChangedListener(ColorChangedListener listener) {
        colorChangedListener = listener;
    }
}
