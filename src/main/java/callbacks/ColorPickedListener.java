/*
 * Adapts a Kotlin one-argument function to the six-method callbacks interface. There is one
 * instance per slot, each forwarding the colour to the matching method and returning Unit, as
 * Kotlin function types require.
 */
package callbacks;

import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The colour listener the pickers call: hands the picked colour to the view's callbacks for the
 * slot (0 hours, 1 minutes, 2 seconds, 3 background, 4 dial, 5 border).
 */
public final class ColorPickedListener implements Function1<Integer, Unit> {
    public final ClockColorPickerButtonsView view;
    public final int slot;

    public ColorPickedListener(ClockColorPickerButtonsView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    @Override
    public Unit invoke(Integer color) {
        // The callbacks are read at each pick, so a colour picked before any are set is dropped,
        // and later replacements are honoured.
        ColorPickedCallbacks callbacks = view.colorPickedCallbacks;
        if (callbacks != null) {
            switch (slot) {
                case 0: callbacks.onHoursColorChanged(color); break;
                case 1: callbacks.onMinutesColorChanged(color); break;
                case 2: callbacks.onSecondsColorChanged(color); break;
                case 3: callbacks.onBackgroundColorChanged(color); break;
                case 4: callbacks.onDialColorChanged(color); break;
                // Any slot outside 0 to 4, such as 5 or 7, reaches the border callback.
                default: callbacks.onBorderColorChanged(color); break;
            }
        }
        return Unit.INSTANCE;
    }
}
