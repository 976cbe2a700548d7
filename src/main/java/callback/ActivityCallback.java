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
        ClockWidgetConfigureActivity activity = (ClockWidgetConfigureActivity) target;
        activity.colorScheme.hoursColor = color;
        activity.colorScheme.refresh();
        activity.applyThemeColors();
    }

    @Override
    public void onMinutesColorChanged(int color) {
        ClockWidgetConfigureActivity activity = (ClockWidgetConfigureActivity) target;
        activity.colorScheme.minutesColor = color;
        activity.colorScheme.refresh();
        activity.applyThemeColors();
    }

    @Override
    public void onSecondsColorChanged(int color) {
        ClockWidgetConfigureActivity activity = (ClockWidgetConfigureActivity) target;
        activity.colorScheme.secondsColor = color;
        activity.colorScheme.refresh();
        activity.applyThemeColors();
    }

    @Override
    public void onBackgroundColorChanged(int color) {
        ClockWidgetConfigureActivity activity = (ClockWidgetConfigureActivity) target;
        activity.colorScheme.backgroundColor = color;
        activity.colorScheme.refresh();
        activity.applyThemeColors();
    }

    @Override
    public void onDialColorChanged(int color) {
        ClockWidgetConfigureActivity activity = (ClockWidgetConfigureActivity) target;
        activity.colorScheme.dialColor = color;
        activity.colorScheme.refresh();
        activity.applyThemeColors();
    }

    @Override
    public void onBorderColorChanged(int color) {
        ClockWidgetConfigureActivity activity = (ClockWidgetConfigureActivity) target;
        activity.colorScheme.borderColor = color;
        activity.colorScheme.refresh();
        activity.applyThemeColors();
    }
}
