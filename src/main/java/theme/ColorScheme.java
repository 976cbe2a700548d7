/*
 * Keeps the six stored colours and fills every other field from them in refresh(), which the
 * constructor also calls, so a new scheme is complete at once. The derived fields are copies, not
 * links. Writing hoursColor leaves accentColor and the rest unchanged until refresh() runs, and a
 * value written straight into a derived field is lost on the next refresh().
 */
package theme;

import compat.CompatUtils;

/**
 * The six user-set colours of the clock and the screens (hours, minutes, seconds, background,
 * dial, border) and the colours derived from them.
 *
 * <p>The stored colours are mutable fields. Callers read them, and the derived colours, under
 * several names; each name below is a plain field. After writing a stored colour, call
 * {@link #refresh()} (ThemeManager.notifyChanged does) so that the derived fields follow.
 */
public final class ColorScheme {
    public int hoursColor;
    public int minutesColor;
    public int secondsColor;
    public int backgroundColor;
    public int dialColor;
    public int borderColor;

    /** The hours colour: the hour hand. */
    public int primaryColor;
    public int hourColor;
    /** The minutes colour: the minute hand. */
    public int secondaryColor;
    public int minuteColor;
    /** The seconds colour: the second hand. */
    public int secondColor;
    /** The background colour. */
    public int background;
    /** The dial colour: the marks and numerals drawn on the dial. */
    public int onBackground;

    /** Text and icons drawn on the background: the background moved 60 % toward white or black. */
    public int textColor;
    public int foreground;
    public int text;
    public int icon;
    public int iconColor;

    /** The accent (labels, buttons, marks, centre dot): the hours colour. */
    public int accentColor;
    public int accent;
    public int primary;
    public int buttonColor;
    public int mainColor;

    /** The inset drawn over the hour and minute hands: the background colour. */
    public int tailColor;

    public ColorScheme(int hoursColor, int minutesColor, int secondsColor, int backgroundColor, int dialColor, int borderColor) {
        this.hoursColor = hoursColor;
        this.minutesColor = minutesColor;
        this.secondsColor = secondsColor;
        this.backgroundColor = backgroundColor;
        this.dialColor = dialColor;
        this.borderColor = borderColor;
        refresh();
    }

    /** Recomputes every derived field from the six stored colours. */
    public void refresh() {
        // Each chained assignment gives a whole group one value. For example, hoursColor
        // 0xFF112233 makes primaryColor, hourColor, accentColor, accent, primary, buttonColor and
        // mainColor all 0xFF112233.
        primaryColor = hourColor = hoursColor;
        secondaryColor = minuteColor = minutesColor;
        secondColor = secondsColor;
        background = tailColor = backgroundColor;
        onBackground = dialColor;
        // readableTextColor is called once, and its result is copied into all five text and icon
        // fields, all derived from backgroundColor alone.
        textColor = foreground = text = icon = iconColor = CompatUtils.readableTextColor(backgroundColor);
        accentColor = accent = primary = buttonColor = mainColor = hoursColor;
    }
}
