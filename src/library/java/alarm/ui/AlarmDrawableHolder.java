/*
 * Holds one public, non-final AlarmDrawable reference that callers assign directly; with no
 * initializer it starts null.
 */
package alarm.ui;

import drawables.AlarmDrawable;

/**
 * Library internals (not built): the field that the shrinker merged in from
 * Animatable2Compat.AnimationCallback (its platform callback, null until set). The app class now
 * extends the real Animatable2Compat.AnimationCallback.
 */
final class AlarmDrawableHolder {
    public AlarmDrawable drawable;
}
