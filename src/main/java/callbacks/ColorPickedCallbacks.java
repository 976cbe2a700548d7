/*
 * Each method takes a colour int for one slot; ColorPickedListener chooses which method by its
 * slot number.
 */
package callbacks;

/**
 * Receives a colour picked for one of the six slots of ClockColorPickerButtonsView.
 */
public interface ColorPickedCallbacks {
    void onHoursColorChanged(int color);

    void onMinutesColorChanged(int color);

    void onSecondsColorChanged(int color);

    void onBackgroundColorChanged(int color);

    void onDialColorChanged(int color);

    void onBorderColorChanged(int color);
}
