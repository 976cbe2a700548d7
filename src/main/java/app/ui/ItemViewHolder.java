/*
 * Holds an alarm row's views so the adapter binds them without looking them up again; itemView and
 * root are passed separately.
 */
package app.ui;

import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** One alarm row of ItemListAdapter (layout item_alarm). The switch is also held as activeSwitch. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout root;
    public final TextView weekdaysView;
    public final TextView nameView;
    public final TextView timeView;
    public final Switch enabledSwitch, activeSwitch;

    public ItemViewHolder(ConstraintLayout itemView, ConstraintLayout root, TextView weekdaysView, TextView nameView, TextView timeView, Switch enabledSwitch) {
        super(itemView);
        this.root = root;
        this.weekdaysView = weekdaysView;
        this.nameView = nameView;
        this.timeView = timeView;
        // Both switch fields point at one Switch, so a checked state or listener set through
        // either affects the same view.
        this.enabledSwitch = this.activeSwitch = enabledSwitch;
    }
}
