/*
 * Writes each picked colour into one field of the configure activity's colorScheme, then
 * recolours. Every setter follows the same two steps. The activity is taken from target on each
 * call, so nothing is cached here.
 */
package callback;

import callbacks.ColorPickedCallbacks;

import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;

/**
 * Kind 13: the colour callbacks of the clock widget configure screen. A picked colour goes into
 * the activity's scheme, and the screen and its preview are recoloured.
 */
public final class ActivityCallback implements ColorPickedCallbacks {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onHoursColorChanged(int color) {
        activity().colorScheme.hoursColor = color;
        recolour();
    }

    @Override
    public void onMinutesColorChanged(int color) {
        activity().colorScheme.minutesColor = color;
        recolour();
    }

    @Override
    public void onSecondsColorChanged(int color) {
        activity().colorScheme.secondsColor = color;
        recolour();
    }

    @Override
    public void onBackgroundColorChanged(int color) {
        activity().colorScheme.backgroundColor = color;
        recolour();
    }

    @Override
    public void onDialColorChanged(int color) {
        activity().colorScheme.dialColor = color;
        recolour();
    }

    @Override
    public void onBorderColorChanged(int color) {
        activity().colorScheme.borderColor = color;
        recolour();
    }

    private ClockWidgetConfigureActivity activity() {
        // target must be a ClockWidgetConfigureActivity; anything else throws ClassCastException
        // on the first colour change.
        return (ClockWidgetConfigureActivity) target;
    }

    /** Recomputes the scheme's derived colours and recolours the screen and its preview. */
    private void recolour() {
        // refresh comes first so that applyThemeColors reads derived colours based on the new
        // value, not stale ones.
        activity().colorScheme.refresh();
        activity().applyThemeColors();
    }
}
