/*
 * Inflates the add row and exposes its single ImageView under three names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Layout item_add, the "add" row after a list: one ImageView that is the root and the button. */
public final class FooterBinding {
    public final ImageView root;
    public final ImageView image;
    public final ImageView button;

    public FooterBinding(ImageView image) {
        this.root = image;
        this.image = image;
        this.button = image;
    }

    /**
     * Passes attachToRoot as false, so the RecyclerView adds the row itself. The cast holds only
     * while the layout's root is an ImageView; otherwise it throws ClassCastException.
     */
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FooterBinding((ImageView) inflater.inflate(com.nordevo.stopwatch.R.layout.item_add, parent, false));
    }
}
