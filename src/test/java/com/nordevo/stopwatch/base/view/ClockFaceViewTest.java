/*
 * Draws a ClockFaceView onto a Canvas subclass that records the strings passed to drawText, to
 * check which time segments the face shows and how each is formatted.
 */
package com.nordevo.stopwatch.base.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockFaceViewTest {
    /**
     * A new view per call, with onDraw invoked directly. The small bitmap only gives the Canvas a
     * target, since the overridden drawText never paints.
     */
    private static List<String> drawn(long millis) {
        ClockFaceView face = new ClockFaceView(RuntimeEnvironment.getApplication(), null);
        face.setCurrentMillis(millis);
        List<String> texts = new ArrayList<>();
        face.onDraw(new Canvas(Bitmap.createBitmap(160, 30, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void showsHoursOnlyWhenThereAreAny() {
        // 3 725 123 ms is 1 h 2 min 5 s 123 ms, drawn as "01:", "02:", "05", ".123". 59 999 ms has
        // no whole hour, so only the minutes, seconds and millisecond segments appear.
        assertEquals(List.of("01:", "02:", "05", ".123"), drawn(3_725_123L));
        assertEquals(List.of("00:", "59", ".999"), drawn(59_999L));
    }
}
