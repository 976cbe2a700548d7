/*
 * Picks light or dark text colours from how bright a colour looks, then applies a ColorScheme to
 * views. applyToAll hands the scheme to each ColorSchemeAware element. applyColorsToSwitch builds
 * checked and unchecked tint lists for a Switch's thumb and track from the scheme's text and
 * accent colours, using adjustedTextColor to derive the secondary shades.
 */
package compat;

import colors.ColorBlender;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorScheme;
import theme.ColorSchemeAware;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Switch;

/**
 * Static colour helpers for text, switches and everything that takes a colour scheme.
 */
public abstract class CompatUtils {
    /**
     * Weighted root of summed squared channels, ignoring alpha; the weights add up to 1.0, so the
     * result stays within 0..255. Example: white gives 255, and pure red gives sqrt(0.241*65025),
     * which is about 125.
     */
    public static int luminance(int color) {
        int[] colors = {
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        };
        return (int) Math.sqrt((0.241 * (colors[0] * colors[0]) + 0.691 * (colors[1] * colors[1]) + 0.068 * (colors[2] * colors[2])));
    }

    /**
     * At luminance 150 or above the colour is blended toward black, and below that toward white.
     * For example, pure red at 125 goes toward white.
     */
    public static int adjustedTextColor(int color, float ratio) {
        if (luminance(color) >= 150) {
            return ColorBlender.blend(color, ratio, Color.BLACK);
        } else {
            return ColorBlender.blend(color, ratio, Color.WHITE);
        }
    }

    public static int readableTextColor(int color) {
        return adjustedTextColor(color, 0.6F);
    }

    /**
     * A null scheme throws from the check, while null entries in elements are skipped.
     */
    public static final void applyToAll(ColorScheme $this$applyToAll, ColorSchemeAware... elements) {
        Intrinsics.checkNotNullParameter($this$applyToAll, "<this>");
        int index = 0;

        for(int count = elements.length; index < count; ++index) {
            ColorSchemeAware elem$iv = elements[index];
            if (elem$iv != null) {
                elem$iv.setColors($this$applyToAll);
            }
        }
    }

    public static final void applyColorsToSwitch(ColorScheme $this$applyColorsToSwitch, Switch switch_) {
        Intrinsics.checkNotNullParameter($this$applyColorsToSwitch, "<this>");
        Intrinsics.checkNotNullParameter(switch_, "switch");
        int textColor = $this$applyColorsToSwitch.text;
        // The thumb uses the plain text colour when checked and a 0.5-ratio shade of it otherwise.
        // The track uses accent shades at 0.1 when checked and 0.2 when unchecked.
        int[] thumbColors = new int[]{textColor, adjustedTextColor(textColor, 0.5F)};
        int backgroundOn = adjustedTextColor($this$applyColorsToSwitch.accent, 0.1F);
        int backgroundOff = adjustedTextColor($this$applyColorsToSwitch.accent, 0.2F);
        switch_.setTextColor(textColor);
        // A ColorStateList takes the first spec that matches. The empty spec matches every state,
        // so it must come last as the unchecked fallback, and each colour array must follow this
        // same order.
        int[][] states = new int[][]{{android.R.attr.state_checked}, new int[0]};
        ColorStateList thumbStateList = new ColorStateList(states, thumbColors);
        switch_.getThumbDrawable().setTintList(thumbStateList);
        int[] colors = new int[]{backgroundOn, backgroundOff};
        ColorStateList stateList = new ColorStateList(states, colors);
        switch_.getTrackDrawable().setTintList(stateList);
    }

}
