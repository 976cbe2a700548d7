/*
 * Holds the four child views of one lap row, found once at creation so that each bind can set them
 * without searching the layout again.
 */
package app.laps;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.base.view.ClockFaceView;

import androidx.recyclerview.widget.RecyclerView;

public final class LapViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexText;
    public final ImageView statusIcon;
    public final ClockFaceView lapClock;
    public final ClockFaceView totalClock;

    public LapViewHolder(ConstraintLayout root, TextView indexText, ImageView statusIcon, ClockFaceView lapClock, ClockFaceView totalClock) {
        // root becomes itemView, which LapAdapter gives its click listener.
        super(root);
        this.indexText = indexText;
        this.statusIcon = statusIcon;
        this.lapClock = lapClock;
        this.totalClock = totalClock;
    }
}
