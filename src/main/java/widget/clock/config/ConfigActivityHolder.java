package widget.clock.config;

import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;
import j4.a_2;

/**
 * Gives WidgetConfigPanel the configure activity that it pushes the chosen skins into.
 */
public final class ConfigActivityHolder implements a_2 {
    public final ClockWidgetConfigureActivity activity;

    public ConfigActivityHolder(ClockWidgetConfigureActivity activity) {
        this.activity = activity;
    }
}
