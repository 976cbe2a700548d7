/*
 * invoke casts obj to EntryAdapter, tells its observers the data changed and returns result
 * unchanged; the switch always takes case 4.
 */
package timer.ui;

import lists.EntryAdapter;

/**
 * Type 4 of timer.ui.TimerNotificationSupplier: it notifies a lists.EntryAdapter, which nothing in
 * the app creates.
 */
final class TimerNotificationSupplier {
    Object invoke(Object obj, Object result) {
        switch (4) {
            case 4:
                ((EntryAdapter) obj).observers.dispatchChanged();
                return result;
        }
        return result;
    }
}
