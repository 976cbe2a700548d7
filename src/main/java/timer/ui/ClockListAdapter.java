/*
 * Shows the timer presets from a LapList as clock-face rows in a RecyclerView, followed by one
 * footer row with an add button. The constructor registers a listener on the list that calls
 * notifyDataSetChanged, so any change redraws every row. Binding reads the ThemeManager's current
 * color scheme each time. Each preset row gets a click listener and a long-click listener bound to
 * its preset. The footer button gets an ActionClickListener holding this adapter.
 */
package timer.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockFaceView;

import app.actions.ActionClickListener;
import app.actions.PresetActionFunction;
import app.actions.SaveClickListener;
import app.actions.TimerAlarmActionHandler;

import analytics.service.LapList;

import databinding.FooterBinding;

import theme.ColorScheme;

import holders.FooterViewHolder;

import java.util.ArrayList;

import app.timer.TimerPreset;

import theme.ThemeManager;

import util.HandsFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ClockListAdapter extends RecyclerView.Adapter {

    public final LapList items;
    public final ThemeManager colorSchemes;
    public final TimerAlarmActionHandler leading;
    public final PresetActionFunction footer;

    /**
     * Called with the preset when a preset row is long-pressed, through ItemLongClickListener type
     * 0.
     */
    public final TimerAlarmActionHandler trailing;

    public ClockListAdapter(LapList itemsProvider, ThemeManager colorSchemeProvider, TimerAlarmActionHandler timerAlarmActionHandler, TimerAlarmActionHandler timerAlarmActionHandler2, PresetActionFunction presetActionFunction) {
        super();
        Intrinsics.checkNotNullParameter(itemsProvider, "itemsProvider");
        Intrinsics.checkNotNullParameter(colorSchemeProvider, "colorSchemeProvider");
        this.items = itemsProvider;
        this.colorSchemes = colorSchemeProvider;
        this.leading = timerAlarmActionHandler;
        this.trailing = timerAlarmActionHandler2;
        this.footer = presetActionFunction;
        // Kind 0 of TimerNotificationSupplier calls notifyDataSetChanged on this adapter. The
        // list's listener therefore refreshes all rows.
        itemsProvider.listener = new TimerNotificationSupplier(0, this);
    }

    // One extra row at the end holds the add button
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // With three presets this returns 4: positions 0 to 2 are presets and position 3 is the
        // footer. An empty list still yields 1.
        return ((ArrayList) this.items.items).size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Only the position equal to the list size, the last row, is type 1. With three presets,
        // position 3 is type 1 and positions 0 to 2 are type 0.
        return i == ((ArrayList) this.items.items).size() ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The scheme is read on every bind, so a theme change shows once rows are rebound.
        ColorScheme colorScheme = this.colorSchemes.colorScheme;
        if (getItemViewType(i) == 1) {
            FooterViewHolder addButtonHolder = (FooterViewHolder) holder;
            // SRC_IN paints the icon's visible pixels in the main color and keeps its
            // transparency.
            addButtonHolder.icon.setColorFilter(new PorterDuffColorFilter(colorScheme.mainColor, PorterDuff.Mode.SRC_IN));
        } else {
            // A position maps straight to a list index because the footer comes after all presets.
            TimerPreset timerPreset = (TimerPreset) ((ArrayList) this.items.items).get(i);
            ClockViewHolder clockViewHolder = (ClockViewHolder) holder;
            clockViewHolder.title.setText(timerPreset.name);
            clockViewHolder.title.setTextColor(colorScheme.mainColor);
            clockViewHolder.clockFace.setCurrentMillis(timerPreset.duration);
            clockViewHolder.clockFace.setColorScheme(colorScheme);
            // The listeners capture this preset, so a recycled view gets fresh listeners on each
            // bind.
            clockViewHolder.itemView.setOnClickListener(new SaveClickListener(this, 1, timerPreset));
            clockViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, timerPreset, 0));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (i == 1) {
            // View type 1 builds the footer; its button's click goes to an ActionClickListener
            // holding this adapter.
            FooterBinding binding = FooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            ActionClickListener actionClickListener = new ActionClickListener(1, this);
            ImageView button = (ImageView) binding.button;
            button.setOnClickListener(actionClickListener);
            return new FooterViewHolder((ImageView) binding.root, button);
        }
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer_preset, parent, false);
        // i2 holds the ID being looked up, so the error names the first required view that is
        // missing.
        int i2 = R.id.title;
        TextView textView = (TextView) HandsFactory.findChildViewById(inflate, R.id.title);
        if (textView != null) {
            i2 = R.id.clock_face;
            ClockFaceView clockFaceView = (ClockFaceView) HandsFactory.findChildViewById(inflate, R.id.clock_face);
            if (clockFaceView != null) {
                return new ClockViewHolder((FrameLayout) inflate, textView, clockFaceView);
            }
        }
        // For example, a layout without a clock_face child fails with a message naming the
        // clock_face resource.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(concat);
    }
}
