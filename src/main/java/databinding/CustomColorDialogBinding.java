/*
 * Bundles the custom colour dialog's views: the colour picker and brightness strip where a colour
 * is chosen, the colour circle view and the select button. CustomColorDialog keeps this binding
 * beside its Dialog, so code that updates the dialog or reads the choice goes through these
 * fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordevo.stopwatch.base_ui.view.ColorBrightnessView;
import com.nordevo.stopwatch.base_ui.view.ColorCircleView;
import com.nordevo.stopwatch.base_ui.view.CustomColorPickerView;

/**
 * The views of the custom colour dialog layout, looked up by ActionClickListener (kind 10).
 */
public final class CustomColorDialogBinding {
    public final FrameLayout root;
    public final ColorBrightnessView brightnessView;
    public final CustomColorPickerView colorPickerView;
    public final TextView selectButton;
    public final ColorCircleView colorCircleView;

    public CustomColorDialogBinding(FrameLayout root, ColorBrightnessView brightnessView, CustomColorPickerView colorPickerView, TextView selectButton, ColorCircleView colorCircleView) {
        this.root = root;
        this.brightnessView = brightnessView;
        this.colorPickerView = colorPickerView;
        this.selectButton = selectButton;
        this.colorCircleView = colorCircleView;
    }
}
