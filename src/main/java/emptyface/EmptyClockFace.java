/*
 * Satisfies ClockFace with no-op methods, so callers can size, colour and draw it like any other
 * face. kind is stored but not read here.
 */
package emptyface;

import android.graphics.Canvas;

import app.clockface.ClockFace;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorScheme;

/**
 * The EMPTY dial skin: a face that draws nothing.
 */
public class EmptyClockFace implements ClockFace {
    public final int kind;

    public EmptyClockFace(int kind) {
        this.kind = kind;
    }

    @Override
    public void setSize(int i, int i2) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAmbient(boolean z) {
    }

    @Override
    public void setColors(ColorScheme colorScheme) {
        // Nothing is drawn, but a null colour scheme still throws NullPointerException, as Kotlin
        // expects for a non-null parameter.
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
    }
}
