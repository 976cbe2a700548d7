/*
 * Caches the title and icon views of one ringtone row, passed in by the caller rather than found
 * by id, so a recycled row is refilled without lookups.
 */
package ringtone;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds individual ringtone layout.
 */
public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public RingtoneViewHolder(FrameLayout itemView, TextView titleView,
            ImageView iconView) {
        super(itemView);
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
