/*
 * root and list are separate arguments, so they are one object only when the caller passes the
 * same RecyclerView for both.
 */
package databinding;

import androidx.recyclerview.widget.RecyclerView;

/** Layout ringtone_picker, the chooser dialog: its root is the list. */
public final class RingtonePickerBinding {
    public final RecyclerView root;
    public final RecyclerView list;

    public RingtonePickerBinding(RecyclerView root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
