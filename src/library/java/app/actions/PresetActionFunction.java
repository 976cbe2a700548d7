/*
 * Calls d() on receiver cast to C_2 and returns unit unchanged. The switch has only case 2 and
 * default, so every kind takes this path, 0 and 1 included.
 */
package app.actions;

import c.C_2;

/**
 * Kinds 2 and default of app.actions.PresetActionFunction: a library function reference
 * (androidx.activity) that the shrinker merged into the app class. Nothing in the app builds these
 * kinds.
 */
final class PresetActionFunction {
    Object b(int kind, Object receiver, Object unit) {
        switch (kind) {
            // Every kind other than 0 and 1 just calls d() on the receiver.
            case 2:
                ((C_2) receiver).d();
                return unit;
            default:
                ((C_2) receiver).d();
                return unit;
        }
    }
}
