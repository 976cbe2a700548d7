/*
 * Each change ends in notifyChanged, which calls the optional change listener first and then every
 * badge listener with the new size.
 */
package analytics.service;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * An observable list: the owner changes items (or hands a new list to setItems) and calls
 * notifyChanged(), which calls the one change listener (the adapter showing the list) and then
 * every badge listener with the number of items.
 */
public final class LapList {
    public ArrayList items = new ArrayList();
    public Function0 listener;
    public final List<BadgeListener> listeners = new ArrayList<>();

    /** Replaces the items by a copy of newItems and notifies. */
    public void setItems(List newItems) {
        items = new ArrayList(newItems);
        notifyChanged();
    }

    public void notifyChanged() {
        // The change listener is optional; when it is null only the badge listeners are told.
        if (listener != null) {
            listener.invoke();
        }
        // The loop runs over a copy, so a badge listener may add or remove listeners during its
        // callback without a ConcurrentModificationException.
        for (BadgeListener badgeListener : new ArrayList<>(listeners)) {
            badgeListener.onBadgeCountChanged(items.size());
        }
    }

    /**
     * Notifies without changing the items, for example after they were edited in place.
     */
    public void refresh() {
        notifyChanged();
    }
}
