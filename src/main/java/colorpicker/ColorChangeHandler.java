/*
 * Forwards a colour from one view of the custom colour dialog to another, chosen by mode, reading
 * the dialog's binding on each call.
 */
package colorpicker;

import dialogs.CustomColorDialog;

import listeners.ColorChangedListener;

/**
 * Mode 0: a colour from the hue square becomes the brightness strip's base colour. Mode 1: a
 * colour from the brightness strip becomes the preview circle's colour.
 */
public final class ColorChangeHandler implements ColorChangedListener {
    public final CustomColorDialog dialog;
    public final int mode;

    public ColorChangeHandler(CustomColorDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onColorChanged(int color) {
        // Any mode other than 0, not just 1, updates the preview circle.
        if (mode == 0) {
            dialog.binding.brightnessView.setBaseColor(color);
        } else {
            dialog.binding.colorCircleView.setColor(color);
        }
    }
}
