/*
 * Holds the ringtone row's views: the icon, the title, and the play and clear buttons. Because the
 * layout is merged into RingtonePickerView, root is the LinearLayout that the caller passes in.
 * The constructor only stores references.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout ringtone_picker_view, merged into RingtonePickerView. */
public final class RingtonePickerViewBinding {
    public final LinearLayout root;
    public final ImageView clearButton;
    public final ImageView iconView;
    public final ImageView playButton;
    public final TextView titleView;

    public RingtonePickerViewBinding(LinearLayout root, ImageView clearButton, ImageView iconView, ImageView playButton, TextView titleView) {
        this.root = root;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.playButton = playButton;
        this.titleView = titleView;
    }
}
