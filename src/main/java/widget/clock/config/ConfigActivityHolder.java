/*
 * Wraps the configure activity so WidgetConfigPanel can copy the chosen skins onto it.
 */
package widget.clock.config;

import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;

public final class ConfigActivityHolder {
    public final ClockWidgetConfigureActivity activity;

    public ConfigActivityHolder(ClockWidgetConfigureActivity activity) {
        this.activity = activity;
    }
}
