/*
 * Draws a square clock dial: an optional background layer under a replaceable clock face.
 * onSizeChanged gives the face and the background the padded size. setDialSkin swaps the face,
 * then applies ambient mode, colors and the current size before redrawing. The view starts with
 * StyledClockFace(0) and with background drawing on.
 */
package com.nordevo.stopwatch.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import background.DialBackground;

import app.clockface.ClockFace;
import app.clockface.FaceStyle;
import app.clockface.MinimalClockFace;
import app.clockface.RomanClockFace;
import app.clockface.StyledClockFace;
import app.clockface.WithoutFiguresClockFace;

import emptyface.EmptyClockFace;

import compat.CompatUtils;

import theme.ColorScheme;

/** Clock dial view. */
public final class ClockDialView extends View {

	/**
	 * May be null; onDraw and onSizeChanged skip it while it is null.
	 */
	public DialBackground backgroundLayer;
	public ClockFace dialSkin;
	public boolean drawBackground;

	public ClockDialView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		dialSkin = new StyledClockFace(0);
		drawBackground = true;
	}


	@Override public void onDraw(Canvas canvas) {
		if (drawBackground && backgroundLayer != null) {
			backgroundLayer.draw(canvas);
		}
		// The face is drawn after the background, so it sits on top.
		dialSkin.draw(canvas);
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		int sizeMeasure = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		super.onMeasure(sizeMeasure, sizeMeasure);
	}

	@Override public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		dialSkin.setSize(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
		if (backgroundLayer != null) {
			backgroundLayer.setSize(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
		}
	}


	public void setDialSkin(FaceStyle dialSkinType, boolean ambient, ColorScheme colorScheme) {
		// As a switch expression without a default, it must name every FaceStyle constant, so a
		// new constant needs a case here.
		dialSkin = switch (dialSkinType) {
			case DEFAULT -> new StyledClockFace(0);
			case TWELVE -> new StyledClockFace(1);
			case ROMAN_NUMERALS -> new RomanClockFace();
			case WITHOUT_FIGURES -> new WithoutFiguresClockFace();
			case MINIMALISM -> new MinimalClockFace();
			case EMPTY -> new EmptyClockFace(21);
		};
		dialSkin.setAmbient(ambient);
		dialSkin.setColors(colorScheme);
		// Sizes the new face at once, since onSizeChanged runs only when the view's size changes;
		// before layout, getWidth is 0.
		dialSkin.setSize(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
		invalidate();
	}

	public void setColorScheme(ColorScheme colorScheme) {
		CompatUtils.applyToAll(colorScheme, backgroundLayer, dialSkin);
		invalidate();
	}

	public void setIsDrawBackground(boolean drawBackground) {
		this.drawBackground = drawBackground;
		invalidate();
	}

}
