/*
 * Wraps one TextView: root, badgeView and vBadgeText are the same object, so text set through any
 * of these names shows on the single badge.
 */
package databinding;

import android.widget.TextView;

/** The badge of layout bottom_nav_item_view: a lone TextView, read as badgeView and vBadgeText. */
public final class BadgeBinding {
    public final TextView root;
    public final TextView badgeView;
    public final TextView vBadgeText;

    public BadgeBinding(TextView root) {
        this.root = root;
        this.badgeView = root;
        this.vBadgeText = root;
    }
}
