/*
 * Holds the row view and its icon separately, so the caller may pass the same ImageView for both.
 */
package holders;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** The "add" row after the alarm list; its icon takes the accent colour. */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public FooterViewHolder(ImageView itemView, ImageView icon) {
        super(itemView);
        this.icon = icon;
    }
}
