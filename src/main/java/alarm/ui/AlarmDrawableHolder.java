package alarm.ui;

import drawables.AlarmDrawable;

import drawables.ButtonIconDrawable;

/**
 * Pairs a button drawable with an AlarmDrawable. drawable stays null until it is set.
 */
public final class AlarmDrawableHolder {
    public AlarmDrawable drawable;
    public final ButtonIconDrawable drawableState;

    public AlarmDrawableHolder(ButtonIconDrawable buttonIconDrawable) {
        this.drawableState = buttonIconDrawable;
    }
}
