/*
 * Draws seven rounded cells in a row, Monday first and Sunday last, each labeled with a day name,
 * and toggles a day when its cell is tapped. The selection lives in daysOfWeekAlarmData. A
 * selected cell is filled black with bold white text; an unselected cell is outlined with black
 * text. Cell size, corner radius, spacing and text size come from styled attributes read in the
 * constructor. onMeasure fixes the view to exactly the size those values imply, whatever the
 * parent offers.
 */
package com.nordevo.stopwatch.base_ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drawing.PaintFactory;

import days.DaysOfWeekAlarmData;

import com.nordevo.stopwatch.R;

import strings.StringResources;

import util.ResourceUtils;

public final class DaysOfWeekPickerView extends View {

    public final Paint textPaint;
    public final Paint borderPaint;
    public final Paint selectedTextPaint;
    public final Paint selectedFillPaint;

    /**
     * These starting values are always overwritten in the constructor by the attribute values or
     * their dp defaults.
     */
    public float dayWidth = 10f;
    public float dayHeight = 10f;
    public float cornerRadius = 1f;
    public float spacing = 1f;

    public DaysOfWeekAlarmData daysOfWeekAlarmData = new DaysOfWeekAlarmData();

    public DaysOfWeekPickerView(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs, 0);

        textPaint = PaintFactory.create(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF000000);

        borderPaint = PaintFactory.create(Paint.Style.STROKE);
        borderPaint.setColor(0xFF000000);

        selectedTextPaint = PaintFactory.create(Paint.Style.FILL);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        selectedTextPaint.setColor(0xFFFFFFFF);

        selectedFillPaint = PaintFactory.create(Paint.Style.FILL);
        selectedFillPaint.setColor(0xFF000000);

        TypedArray typedArray = ctx.obtainStyledAttributes(
                attrs,
                R.styleable.DaysOfWeekPickerView);
        // The text size is used by both text paints. Defaults are dp values converted to px.
        dayWidth = typedArray.getDimension(
                R.styleable.DaysOfWeekPickerView_dowCellWidth,
                ResourceUtils.dpToPx(ctx, 10f)
        );
        dayHeight = typedArray.getDimension(
                R.styleable.DaysOfWeekPickerView_dowCellHeight,
                ResourceUtils.dpToPx(ctx, 10f)
        );
        cornerRadius = typedArray.getDimension(
                R.styleable.DaysOfWeekPickerView_dowCellRadius,
                ResourceUtils.dpToPx(ctx, 10f)
        );
        spacing = typedArray.getDimension(
                R.styleable.DaysOfWeekPickerView_dowSpacing,
                ResourceUtils.dpToPx(ctx, 1f)
        );
        textPaint.setTextSize(typedArray.getDimension(
                R.styleable.DaysOfWeekPickerView_dowTextSize,
                ResourceUtils.dpToPx(ctx, 20f)
        ));
        selectedTextPaint.setTextSize(typedArray.getDimension(
                R.styleable.DaysOfWeekPickerView_dowTextSize,
                ResourceUtils.dpToPx(ctx, 20f)
        ));
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is seven cells, six gaps and one extra pixel; with the half-pixel offsets in
        // onDraw and drawDay, the cell rectangles run from x = 1 to x = width - 1. With dayWidth
        // 40 and spacing 2 the width is 280 + 12 + 1 = 293.
        float width = dayWidth * 7f + spacing * 6f + 1f;
        float height = dayHeight + 1f;

        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {

        // Moves the origin to the first cell's center, shifted half a pixel right and down, so
        // drawDay can draw around zero; each following translate steps one cell plus one gap.
        canvas.translate((dayWidth / 2f) + 0.5f, (dayHeight / 2f) + 0.5f);

        // The numbers passed run 2 through 7 and then 1, paired with the monday to sunday fields,
        // so the labels follow the Monday-first order used by the cells and by the touch handling.
        drawDay(canvas, StringResources.getDayOfWeekName(2), daysOfWeekAlarmData.monday);
        canvas.translate(dayWidth + spacing, 0f);
        drawDay(canvas, StringResources.getDayOfWeekName(3), daysOfWeekAlarmData.tuesday);
        canvas.translate(dayWidth + spacing, 0f);
        drawDay(canvas, StringResources.getDayOfWeekName(4), daysOfWeekAlarmData.wednesday);
        canvas.translate(dayWidth + spacing, 0f);
        drawDay(canvas, StringResources.getDayOfWeekName(5), daysOfWeekAlarmData.thursday);
        canvas.translate(dayWidth + spacing, 0f);
        drawDay(canvas, StringResources.getDayOfWeekName(6), daysOfWeekAlarmData.friday);
        canvas.translate(dayWidth + spacing, 0f);
        drawDay(canvas, StringResources.getDayOfWeekName(7), daysOfWeekAlarmData.saturday);
        canvas.translate(dayWidth + spacing, 0f);
        drawDay(canvas, StringResources.getDayOfWeekName(1), daysOfWeekAlarmData.sunday);
    }

    public final void drawDay(@NonNull Canvas canvas, @NonNull String str, boolean isSelected) {
        // The half sizes are half a pixel short, so together with the start offset the first cell
        // spans x = 1 to x = dayWidth.
        float hwidth = (dayWidth / 2f) - 0.5f;
        float hheight = (dayHeight / 2f) - 0.5f;
        canvas.drawRoundRect(-hwidth, -hheight, hwidth, hheight, cornerRadius, cornerRadius,
                isSelected ? selectedFillPaint : borderPaint);

        Paint p = isSelected ? selectedTextPaint : textPaint;
        float width = p.measureText(str);
        // ascent is negative. With ascent -18 and descent 5 the sum is -13, so the baseline goes
        // at y = 6.5, which centers the glyphs on the cell's middle.
        float height = p.descent() + p.ascent();
        canvas.drawText(str, 0f, -height / 2, p);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Each column is one cell plus the gap after it, as onDraw steps; a tap in a gap
            // goes to the cell on its left.
            int position = (int) (event.getX() / (dayWidth + spacing));
            // With dayWidth 40 and spacing 2, a lift at x = 85 gives 85 / 42 = 2, which is
            // Wednesday. A position with no case, such as 7 from a lift past the measured width,
            // changes no day but still clicks and redraws.
            switch (position) {
                case 0:
                    daysOfWeekAlarmData.monday = !daysOfWeekAlarmData.monday;
                    break;
                case 1:
                    daysOfWeekAlarmData.tuesday = !daysOfWeekAlarmData.tuesday;
                    break;
                case 2:
                    daysOfWeekAlarmData.wednesday = !daysOfWeekAlarmData.wednesday;
                    break;
                case 3:
                    daysOfWeekAlarmData.thursday = !daysOfWeekAlarmData.thursday;
                    break;
                case 4:
                    daysOfWeekAlarmData.friday = !daysOfWeekAlarmData.friday;
                    break;
                case 5:
                    daysOfWeekAlarmData.saturday = !daysOfWeekAlarmData.saturday;
                    break;
                case 6:
                    daysOfWeekAlarmData.sunday = !daysOfWeekAlarmData.sunday;
                    break;
            }

            super.performClick();
            invalidate();
        }

        // Returning true for every event, including ACTION_DOWN, is what lets the view receive the
        // ACTION_UP that toggles a day.
        return true;
    }

    /**
     * The object is kept by reference, so later taps change the caller's instance, and the getter
     * returns that same instance.
     */
    public final void setDaysOfWeekAlarmData(@NonNull DaysOfWeekAlarmData daysOfWeekAlarmData) {
        this.daysOfWeekAlarmData = daysOfWeekAlarmData;
        invalidate();
    }

    public final @NonNull DaysOfWeekAlarmData getDaysOfWeekAlarmData() {
        return daysOfWeekAlarmData;
    }
}
