/*
 * Sets a view's top padding to the status-bar inset height each time window insets are applied.
 */
package actions;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads the toolbar (kind 13) below the status bar, which edge-to-edge draws over it. */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public ToolbarInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // The top padding is replaced, not added to, so repeated inset dispatches do not stack;
        // the other three sides keep their padding.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        // The same insets are returned, so child views still receive them.
        return insets;
    }
}
