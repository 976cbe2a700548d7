/*
 * Collects small stateless helpers for drawables, dp, service starts and the pickers. The label
 * arrays are built once, when the class loads. The value arrays are the same objects as the label
 * arrays, so writing into one changes every name that shares it.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Resource and view-styling helpers: drawables, dp, foreground-service starts, the two-digit
 * labels of the time pickers and their colours.
 */
public final class ResourceUtils {
    /** "00" to "23", the hour picker's labels. */
    public static final String[] hourLabels = twoDigitLabels(24);
    public static final String[] hourValues = hourLabels;
    /** "00" to "59", the minute and second pickers' labels. */
    public static final String[] minuteLabels = twoDigitLabels(60);
    public static final String[] minuteValues = minuteLabels;
    public static final String[] secondValues = minuteLabels;

    private ResourceUtils() {
    }

    /**
     * Element i holds i as two digits, so index and value match; for example, labels[7] is "07".
     * Locale.ROOT keeps ASCII digits whatever the device locale.
     */
    private static String[] twoDigitLabels(int count) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.format(Locale.ROOT, "%02d", i);
        }
        return labels;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // ContextCompat calls startForegroundService on newer platforms and startService on older
        // ones; the started service must then call startForeground.
        ContextCompat.startForegroundService(context, intent);
    }

    public static void startService(Context context, Intent intent) {
        // Forwards to startForegroundService, so the same foreground rule applies.
        startForegroundService(context, intent);
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density; for example, 8 dp on a density-2 screen gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Shows hour:minute as "HH:MM" in textColor on backgroundColor. */
    public static void setTime(TextView view, int hour, int minute, int backgroundColor, int textColor) {
        view.setText(String.format(Locale.ROOT, "%02d:%02d", hour, minute));
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
    }

    /** Tints the text cursor (API 29 and up; older devices keep the theme's cursor). */
    public static void setCursorColor(EditText editText, int color) {
        // getTextCursorDrawable may return null, so both checks come before the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && editText.getTextCursorDrawable() != null) {
            editText.getTextCursorDrawable().setTint(color);
        }
    }

    /** Colours a NumberPicker's numbers (API 29 and up). */
    public static void setPickerColor(NumberPicker picker, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(color);
        }
    }
}
