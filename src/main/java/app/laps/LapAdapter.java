/*
 * Shows a LapList's records as RecyclerView rows, one row per LapRecord. The constructor makes the
 * list's listener a TimerNotificationSupplier that holds this adapter. Rows are inflated from
 * item_lap, and their child views are collected once into a LapViewHolder. Each bind reads the
 * record at the row's position and shows its number, lap time and total time. It also shows a
 * tinted star or warning icon, with colours taken from the shared AppServices colour scheme.
 */
package app.laps;

import com.nordevo.stopwatch.R;

import analytics.service.LapList;

import services.AppServices;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.base.view.ClockFaceView;

import java.util.ArrayList;

import util.HandsFactory;

import data.LapRecord;

import timer.ui.TimerNotificationSupplier;

public final class LapAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read from items on every call, so the count and the binding always see the list's
     * current content.
     */
    public final LapList provider;

    public LapAdapter(LapList provider) {
        this.provider = provider;
        final var adapter = this;
        // This overwrites any listener the list held before.
        provider.listener = new TimerNotificationSupplier(5, adapter);
    }

    @Override
    public final int getItemCount() {
        final var list = this.provider;
        // The cast throws ClassCastException unless items is an ArrayList.
        return ((ArrayList) list.items).size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int size) {
        final var viewHolder = (LapViewHolder) holder;
        final var lapRecord = (LapRecord)((ArrayList) provider.items).get(size);
        final var indexString = String.valueOf(lapRecord.number);
        viewHolder.indexText.setText(indexString);
        viewHolder.lapClock.setCurrentMillis(lapRecord.lapMillis);
        viewHolder.totalClock.setCurrentMillis(lapRecord.totalMillis);
        // Recycled holders keep their last drawable, so rows with no flag must clear it or they
        // would show a previous lap's icon.
        if (!lapRecord.fastest && !lapRecord.slowest)
            viewHolder.statusIcon.setImageDrawable(null);
        else {
            final var services = AppServices.getInstance();
            final var mainActivityColorScheme = services.colorScheme;
            // The tint is set before either icon, so whichever icon is shown is drawn in the
            // accent colour.
            viewHolder.statusIcon.setColorFilter(mainActivityColorScheme.accentColor,
                    PorterDuff.Mode.SRC_IN);
            if (lapRecord.fastest) {
                final var icStarDrawable = AppServices.getDrawable(R.drawable.ic_star_24dp);
                viewHolder.statusIcon.setImageDrawable(icStarDrawable);
            }
            // If both flags are set, the warning icon replaces the star because it is set second.
            if (lapRecord.slowest) {
                final var icWarningDrawable = AppServices.getDrawable(R.drawable.ic_warning_24dp);
                viewHolder.statusIcon.setImageDrawable(icWarningDrawable);
            }
        }
        final var app = App.instance;
        final var services = AppServices.getInstance();
        final var colorScheme = services.colorScheme;
        // Colours are re-read on every bind, so rebound rows follow the current scheme.
        viewHolder.indexText.setTextColor(colorScheme.accentColor);
        viewHolder.lapClock.setColorScheme(colorScheme);
        viewHolder.totalClock.setColorScheme(colorScheme);
        final var clickListener = new NoOpClickListener();
        // Setting a listener makes the row clickable, even though clicks do nothing.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        final var layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        final var inflate = layoutInflater.inflate(R.layout.item_lap, parent, false);
        // the id of the view checked last is reported if it is missing
        int missingId = com.nordevo.stopwatch.R.id.clockLap;
        // The lookups run in the order clockLap, ivHint, tvIndex, vLapTotal, and the first null
        // stops the chain.
        final var clockLap = (ClockFaceView) HandsFactory.findChildViewById(inflate, missingId);
        if (clockLap != null) {
            missingId = com.nordevo.stopwatch.R.id.ivHint;
            final var ivHint = (ImageView) HandsFactory.findChildViewById(inflate, missingId);
            if (ivHint != null) {
                missingId = com.nordevo.stopwatch.R.id.tvIndex;
                final var tvIndex = (TextView) HandsFactory.findChildViewById(inflate, missingId);
                if (tvIndex != null) {
                    missingId = R.id.vLapTotal;
                    final var clockTotal = (ClockFaceView) HandsFactory.findChildViewById(inflate, missingId);
                    if (clockTotal != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        final var constraintLayout = (ConstraintLayout)inflate;
                        return new LapViewHolder(constraintLayout, tvIndex, ivHint, clockLap, clockTotal);
                    }
                }
            }
        }

        final var resources = inflate.getResources();
        final var prefix = "Missing required view with ID: ";
        // This is reached only when a lookup returned null. For example, if ivHint is absent,
        // missingId still holds its id and the message names it.
        throw new NullPointerException(prefix.concat(resources.getResourceName(missingId)));
    }
}
