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
 * Square view drawing up to six color buttons. A tap opens the picker for the slot: 0 primary, 1
 * secondary, 2 tertiary, 3 quaternary, 4 quinary, 5 border.
 */
public final class ClockColorPickerButtonsView extends View {

	public ColorScheme colorScheme;
	public ColorPickedCallbacks colorPickedCallbacks;

	public boolean secondsColorEnabled;
	public boolean borderColorEnabled;

	public final ColorPickerDialog clickHandler;
	public final Drawable lightIcon;
	public final Drawable darkIcon;
	public final Paint shadowPaint;
	public final Paint fillPaint;

	/**
	 * Set in onSizeChanged as fractions of circleSize; all zero until the first layout.
	 */
	public final PointF primaryPosition;
	public final PointF secondaryPosition;
	public final PointF tertiaryPosition;
	public final PointF quaternaryPosition;
	public final PointF quinaryPosition;
	public final PointF borderPosition;
	public float buttonRadius;
	public int circleSize;

	public ClockColorPickerButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		clickHandler = new ColorPickerDialog(context);

		lightIcon = ContextCompat.getDrawable(context, R.drawable.ic_done_light);
		darkIcon = ContextCompat.getDrawable(context, R.drawable.ic_done_dark);

		Paint shadowPaint = PaintFactory.create(Paint.Style.FILL);
		// Black at alpha 0x88, roughly half opacity.
		shadowPaint.setColor(0x88000000);
		this.shadowPaint = shadowPaint;

		fillPaint = PaintFactory.create(Paint.Style.FILL);

		primaryPosition = new PointF();
		secondaryPosition = new PointF();
		tertiaryPosition = new PointF();
		quaternaryPosition = new PointF();
		quinaryPosition = new PointF();
		borderPosition = new PointF();

		// Seconds button is shown by default; the border button is hidden until enabled.
		secondsColorEnabled = true;
	}


	/**
	 * colorScheme must be set before the first draw. Hidden buttons are also ignored by
	 * onTouchEvent.
	 */
	@Override public void onDraw(Canvas canvas) {
		drawButton(canvas, primaryPosition, colorScheme.primaryColor);
		drawButton(canvas, secondaryPosition, colorScheme.secondaryColor);
		if (secondsColorEnabled) {
			drawButton(canvas, tertiaryPosition, colorScheme.tertiaryColor);
		}
		drawButton(canvas, quaternaryPosition, colorScheme.quaternaryColor);
		drawButton(canvas, quinaryPosition, colorScheme.quinaryColor);
		if (borderColorEnabled) {
			drawButton(canvas, borderPosition, colorScheme.borderColor);
		}
	}

	public void drawButton(Canvas canvas, PointF position, int colorValue) {
		Paint paint = fillPaint;
		paint.setColor(colorValue);
		canvas.save();
		canvas.translate(position.x, position.y);
		// Shadow extends 0.005 × circleSize past the button. For circleSize 400: button radius 20,
		// shadow radius 22.
		canvas.drawCircle(0f, 0f, buttonRadius + (0.005f * circleSize), shadowPaint);
		canvas.drawCircle(0f, 0f, buttonRadius, paint);

		// Perceived brightness picks the dark or the light check icon.
		int color = paint.getColor();
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		// The weights sum to 1, so the result stays within 0..255. White gives 255 and the dark
		// icon. Pure red gives 125 and the light icon. Pure green gives 212 and the dark icon.
		int luminance = (int) Math.sqrt(blue * blue * 0.068 + (green * green * 0.691 + red * red * 0.241));
		if (luminance >= 150) {
			Drawable drawable = darkIcon;
			if (drawable != null) {
				// Icon bounds are centred on the origin, so the icon lands at the translated
				// button centre.
				drawable.draw(canvas);
			}
		} else {
			Drawable drawable = lightIcon;
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}

		// Undoes the translate so the next button starts from the view origin.
		canvas.restore();
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Forces a square of the smaller spec size, exact in both directions.
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		int sizeMeasure = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		super.onMeasure(sizeMeasure, sizeMeasure);
	}

	@Override public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		int viewWidth = width - getPaddingLeft() - getPaddingRight();
		int viewHeight = height - getPaddingTop() - getPaddingBottom();
		circleSize = Math.min(viewWidth, viewHeight);

		primaryPosition.set(0.37f * circleSize, 0.495f * circleSize);
		secondaryPosition.set(0.62f * circleSize, 0.31f * circleSize);
		tertiaryPosition.set(0.62f * circleSize, 0.69f * circleSize);
		quaternaryPosition.set(0.9f * circleSize, 0.9f * circleSize);
		quinaryPosition.set(0.85f * circleSize, 0.5f * circleSize);
		borderPosition.set(0.15f * circleSize, 0.18f * circleSize);
		// For circleSize 400: radius 20, icon bounds -16..16.
		buttonRadius = 0.05f * circleSize;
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

		// Only ACTION_UP selects a button. Buttons are tested in drawing order, and the first hit
		// wins.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (distanceTo(x, y, primaryPosition) < buttonRadius) {
				super.performClick();
				clickHandler.show(new ColorPickedListener(this, 0), colorScheme.primaryColor);
				return true;
			}
			if (distanceTo(x, y, secondaryPosition) < buttonRadius) {
				super.performClick();
				clickHandler.show(new ColorPickedListener(this, 1), colorScheme.secondaryColor);
				return true;
			}
			if (secondsColorEnabled && distanceTo(x, y, tertiaryPosition) < buttonRadius) {
				super.performClick();
				clickHandler.show(new ColorPickedListener(this, 2), colorScheme.tertiaryColor);
				return true;
			}
			if (distanceTo(x, y, quaternaryPosition) < buttonRadius) {
				super.performClick();
				clickHandler.show(new ColorPickedListener(this, 3), colorScheme.quaternaryColor);
				return true;
			}
			if (distanceTo(x, y, quinaryPosition) < buttonRadius) {
				super.performClick();
				clickHandler.show(new ColorPickedListener(this, 4), colorScheme.quinaryColor);
				return true;
			}
			if (borderColorEnabled && distanceTo(x, y, borderPosition) < buttonRadius) {
				super.performClick();
				clickHandler.show(new ColorPickedListener(this, 5), colorScheme.borderColor);
				return true;
			}
		}

		// Consumes every event so the gesture keeps arriving through ACTION_UP.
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

	/**
	 * No redraw needed, because callbacks do not affect drawing.
	 */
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
