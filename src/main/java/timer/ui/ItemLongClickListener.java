/*
 * Long-click handler shared by two adapters, chosen by type. Type 0 passes a TimerPreset to the
 * ClockListAdapter's trailing handler. Any other type passes an AlarmData to the ItemListAdapter's
 * checkedBinder. Both branches return true, which consumes the long press, so no normal click
 * follows it. The owner and item must match the classes the type casts to.
 */
package timer.ui;

import android.view.View;

import alarm.AlarmData;

import app.timer.TimerPreset;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemListAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int type;

    public final RecyclerView.Adapter owner;
    public final Object item;

    public ItemLongClickListener(RecyclerView.Adapter owner, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                ClockListAdapter adapter = (ClockListAdapter) this.owner;
                TimerPreset item = (TimerPreset) this.item;
                adapter.trailing.invoke(item);
                return true;
            default:
                ItemListAdapter adapter2 = (ItemListAdapter) this.owner;
                AlarmData item2 = (AlarmData) this.item;
                adapter2.checkedBinder.handle(item2);
                return true;
        }
    }
}
