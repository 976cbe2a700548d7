/*
 * Holds the three rows of an item's context menu, each a FrameLayout button with its icon and
 * label, so one class serves both menus that share the ids. The constructor only stores the
 * references, so its ten arguments must already come from the inflated menu layout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the edit / copy / remove menus (dialog_timer_preset_menu and the alarm menu, which
 * share their ids).
 */
public final class ContextMenuBinding {
    public final LinearLayout root;
    public final TextView copyLabel;
    public final FrameLayout copyButton;
    public final ImageView copyIcon;
    public final TextView editLabel;
    public final FrameLayout editButton;
    public final ImageView editIcon;
    public final TextView removeLabel;
    public final FrameLayout removeButton;
    public final ImageView removeIcon;

    /**
     * Arguments come in three groups, copy then edit then remove, each as label, button and icon.
     * The groups repeat the same types, so a swapped group compiles yet binds the wrong row.
     */
    public ContextMenuBinding(LinearLayout root, TextView copyLabel, FrameLayout copyButton, ImageView copyIcon, TextView editLabel, FrameLayout editButton, ImageView editIcon, TextView removeLabel, FrameLayout removeButton, ImageView removeIcon) {
        this.root = root;
        this.copyLabel = copyLabel;
        this.copyButton = copyButton;
        this.copyIcon = copyIcon;
        this.editLabel = editLabel;
        this.editButton = editButton;
        this.editIcon = editIcon;
        this.removeLabel = removeLabel;
        this.removeButton = removeButton;
        this.removeIcon = removeIcon;
    }
}
