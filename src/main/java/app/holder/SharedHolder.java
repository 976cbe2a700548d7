/*
 * Holds a static LapList reference next to a single holder instance.
 */
package app.holder;

import analytics.service.LapList;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();

    public static LapList instance;
}
