/*
 * Holds a preset row's root FrameLayout with its title text and clock face view, so binding can
 * set them without looking them up again.
 */
package timer.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.base.view.ClockFaceView;

public final class ClockViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final ClockFaceView clockFace;

    public ClockViewHolder(FrameLayout frameLayout, TextView textView, ClockFaceView clockFaceView) {
        super(frameLayout);
        this.title = textView;
        this.clockFace = clockFaceView;
    }
}
