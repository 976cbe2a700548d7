/*
 * A blank view that always makes its height equal to the width it is offered and draws nothing
 * itself.
 */
package com.nordevo.stopwatch.base_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SquareView extends View {
    public SquareView(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's size is used whatever its mode and the height spec is ignored, so a
        // parent offering 320 px of width gets a 320 by 320 view.
        int size = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {

    }
}
