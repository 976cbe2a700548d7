/*
 * Draws up to six round color swatches for a clock color scheme inside a square and opens a color
 * picker when one is tapped. onSizeChanged places every swatch at a fixed fraction of the padded
 * square and sets the radius and icon bounds that onDraw and onTouchEvent then share. A tap passes
 * a ColorPickedListener built from this view and the slot index, with the slot's current color as
 * the dialog's starting color. colorScheme must be set before the first draw or tap.
 */
package com.nordevo.stopwatch.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import callbacks.ColorPickedCallbacks;
import callbacks.ColorPickedListener;

import colorpicker.ColorPickerDialog;

import com.nordevo.stopwatch.R;

import androidx.core.content.ContextCompat;

import drawing.PaintFactory;

import theme.ColorScheme;

/**
 * Square view drawing up to six color buttons. A tap opens the picker for the slot: 0 hours, 1
 * minutes, 2 seconds, 3 background, 4 dial, 5 border.
 */
public final class ClockColorPickerButtonsView extends View {

	public ColorScheme colorScheme;
	public ColorPickedCallbacks colorPickedCallbacks;

	/**
	 * Defaults to true; when false the seconds swatch is neither drawn nor tappable.
	 */
	public boolean secondsColorEnabled;
	/**
	 * Defaults to false, so the border swatch stays hidden and untappable until it is enabled.
	 */
	public boolean borderColorEnabled;

	public final ColorPickerDialog colorPickerDialog;
	public final Drawable lightIcon;
	public final Drawable darkIcon;
	public final Paint shadowPaint;
	public final Paint fillPaint;

	public final PointF hoursPosition;
	public final PointF minutesPosition;
	public final PointF secondsPosition;
	public final PointF backgroundPosition;
	public final PointF dialPosition;
	public final PointF borderPosition;
	public float buttonRadius;
	/**
	 * Side of the padded square in pixels; the positions, radius, shadow ring and icon size all
	 * scale from it.
	 */
	public int circleSize;

	public ClockColorPickerButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		colorPickerDialog = new ColorPickerDialog(context);

		lightIcon = ContextCompat.getDrawable(context, R.drawable.ic_done_light);
		darkIcon = ContextCompat.getDrawable(context, R.drawable.ic_done_dark);

		Paint shadowPaint = PaintFactory.create(Paint.Style.FILL);
		// Semi-transparent black, for the ring drawn just outside each swatch.
		shadowPaint.setColor(0x88000000);
		this.shadowPaint = shadowPaint;

		fillPaint = PaintFactory.create(Paint.Style.FILL);

		hoursPosition = new PointF();
		minutesPosition = new PointF();
		secondsPosition = new PointF();
		backgroundPosition = new PointF();
		dialPosition = new PointF();
		borderPosition = new PointF();

		secondsColorEnabled = true;
	}


	@Override public void onDraw(Canvas canvas) {
		drawButton(canvas, hoursPosition, colorScheme.hoursColor);
		drawButton(canvas, minutesPosition, colorScheme.minutesColor);
		if (secondsColorEnabled) {
			drawButton(canvas, secondsPosition, colorScheme.secondsColor);
		}
		drawButton(canvas, backgroundPosition, colorScheme.backgroundColor);
		drawButton(canvas, dialPosition, colorScheme.dialColor);
		if (borderColorEnabled) {
			drawButton(canvas, borderPosition, colorScheme.borderColor);
		}
	}

	public void drawButton(Canvas canvas, PointF position, int colorValue) {
		fillPaint.setColor(colorValue);
		// Translating to the centre lets the icons use origin-centred bounds; restore undoes it
		// for the next swatch.
		canvas.save();
		canvas.translate(position.x, position.y);
		// The ring extends 0.5% of circleSize past the swatch: for circleSize 400, the radius is
		// 20 and the ring radius 22.
		canvas.drawCircle(0f, 0f, buttonRadius + (0.005f * circleSize), shadowPaint);
		canvas.drawCircle(0f, 0f, buttonRadius, fillPaint);

		// Perceived brightness picks the dark or the light check icon.
		int color = fillPaint.getColor();
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		// Weighted root of the squared channels, from 0 to 255: white gives 255, pure red about
		// 125 and pure green about 212.
		int luminance = (int) Math.sqrt(blue * blue * 0.068 + (green * green * 0.691 + red * red * 0.241));
		// At 150 or above the dark icon is drawn, so pure green gets the dark icon and pure red
		// the light one.
		if (luminance >= 150) {
			Drawable drawable = darkIcon;
			if (drawable != null) {
				drawable.draw(canvas);
			}
		} else {
			Drawable drawable = lightIcon;
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}

		canvas.restore();
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the smaller offered size for both sides, so the view is measured as a square.
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		int sizeMeasure = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		super.onMeasure(sizeMeasure, sizeMeasure);
	}

	@Override public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		int viewWidth = width - getPaddingLeft() - getPaddingRight();
		int viewHeight = height - getPaddingTop() - getPaddingBottom();
		// Padding only shrinks circleSize; the positions below are measured from the view's
		// top-left corner.
		circleSize = Math.min(viewWidth, viewHeight);

		// For circleSize 400, hours sits at (148, 198) and the radius below is 20.
		hoursPosition.set(0.37f * circleSize, 0.495f * circleSize);
		minutesPosition.set(0.62f * circleSize, 0.31f * circleSize);
		secondsPosition.set(0.62f * circleSize, 0.69f * circleSize);
		backgroundPosition.set(0.9f * circleSize, 0.9f * circleSize);
		dialPosition.set(0.85f * circleSize, 0.5f * circleSize);
		borderPosition.set(0.15f * circleSize, 0.18f * circleSize);
		buttonRadius = 0.05f * circleSize;
		// Truncated to int: circleSize 400 gives 16, so the bounds are (-16, -16, 16, 16) around
		// the translated centre.
		int iconSize = (int) (0.04f * circleSize);
		if (lightIcon != null) {
			lightIcon.setBounds(-iconSize, -iconSize, iconSize, iconSize);
		}
		if (darkIcon != null) {
			darkIcon.setBounds(-iconSize, -iconSize, iconSize, iconSize);
		}
	}


	@Override public boolean onTouchEvent(MotionEvent event) {
		if (event == null) {
			return false;
		}

		float x = event.getX();
		float y = event.getY();

		// Only the lift is tested, in the order hours, minutes, seconds, background, dial, border;
		// the first swatch within buttonRadius wins.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (distanceTo(x, y, hoursPosition) < buttonRadius) {
				super.performClick();
				colorPickerDialog.show(new ColorPickedListener(this, 0), colorScheme.hoursColor);
				return true;
			}
			if (distanceTo(x, y, minutesPosition) < buttonRadius) {
				super.performClick();
				colorPickerDialog.show(new ColorPickedListener(this, 1), colorScheme.minutesColor);
				return true;
			}
			if (secondsColorEnabled && distanceTo(x, y, secondsPosition) < buttonRadius) {
				super.performClick();
				colorPickerDialog.show(new ColorPickedListener(this, 2), colorScheme.secondsColor);
				return true;
			}
			if (distanceTo(x, y, backgroundPosition) < buttonRadius) {
				super.performClick();
				colorPickerDialog.show(new ColorPickedListener(this, 3), colorScheme.backgroundColor);
				return true;
			}
			if (distanceTo(x, y, dialPosition) < buttonRadius) {
				super.performClick();
				colorPickerDialog.show(new ColorPickedListener(this, 4), colorScheme.dialColor);
				return true;
			}
			if (borderColorEnabled && distanceTo(x, y, borderPosition) < buttonRadius) {
				super.performClick();
				colorPickerDialog.show(new ColorPickedListener(this, 5), colorScheme.borderColor);
				return true;
			}
		}

		// Every event is consumed, misses included, so the view keeps receiving the rest of each
		// gesture.
		return true;
	}

	public static float distanceTo(float x, float y, PointF point) {
		float dx = (float) Math.pow(x - point.x, 2d);
		float dy = (float) Math.pow(y - point.y, 2d);
		return (float) Math.sqrt(dx + dy);
	}


	public void setColorScheme(ColorScheme colorScheme) {
		this.colorScheme = colorScheme;
		invalidate();
	}

	public void setColorPickedCallbacks(ColorPickedCallbacks callbacks) {
		this.colorPickedCallbacks = callbacks;
	}

	public void setSecondsColorEnabled(boolean enabled) {
		this.secondsColorEnabled = enabled;
		invalidate();
	}

	public void setBorderColorEnabled(boolean enabled) {
		this.borderColorEnabled = enabled;
		invalidate();
	}

}
