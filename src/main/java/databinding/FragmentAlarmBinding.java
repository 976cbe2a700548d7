/*
 * Wraps the alarm screen's layout, whose root view is itself the RecyclerView, so root and
 * recyclerView are one object.
 */
package databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout fragment_alarm, bound by alarm.ui.AlarmBindingFunction: the root is the list.
 */
public final class FragmentAlarmBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public FragmentAlarmBinding(RecyclerView root) {
        this.root = root;
        this.recyclerView = root;
    }
}
