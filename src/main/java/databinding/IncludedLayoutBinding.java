/*
 * Binds the shared toolbar from a view that is already inflated, so every screen that includes the
 * toolbar reads its title and container the same way.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.nordevo.stopwatch.R;

/**
 * The views of layout toolbar_layout (the toolbar included by the main, timer presets, settings
 * and widget configure screens): the toolbar is the root, the title sits in its container.
 */
public final class IncludedLayoutBinding {
    public final MaterialToolbar root;
    public final MaterialToolbar toolbar;
    public final LinearLayout container;
    public final TextView title;

    public IncludedLayoutBinding(MaterialToolbar root, LinearLayout container, TextView title) {
        this.root = root;
        this.toolbar = root;
        this.container = container;
        this.title = title;
    }

    /**
     * The view passed must be the toolbar itself, not a parent, or the cast throws
     * ClassCastException. Both lookups search only under that view, and a missing id leaves the
     * field null rather than raising an error.
     */
    public static IncludedLayoutBinding bind(View view) {
        MaterialToolbar toolbar = (MaterialToolbar) view;
        return new IncludedLayoutBinding(toolbar,
                (LinearLayout) toolbar.findViewById(R.id.vToolbarContainer),
                (TextView) toolbar.findViewById(R.id.vToolbarTitle));
    }
}
