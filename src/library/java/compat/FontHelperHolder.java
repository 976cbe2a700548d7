/*
 * Lazily builds one f and keeps it in a static singleton, so every later call returns that same
 * object whichever context it is given.
 */
package compat;

import F0.f;

import android.content.Context;

public final class FontHelperHolder {
    public f cachedFontHelper = null;

    public static final FontHelperHolder instance = new FontHelperHolder();

    public static f getFontHelper(Context context) {
        synchronized (instance) {
            if (instance.cachedFontHelper == null) {
                // The application context is preferred, and the passed context is used only when
                // getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.cachedFontHelper = new f(applicationContext);
            }
            return instance.cachedFontHelper;
        }
    }
}
