package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.nordevo.stopwatch.R;

/**
 * The views of layout toolbar_layout (the toolbar included by the main, timer presets, settings
 * and widget configure screens): the toolbar is the root, and its title.
 */
public final class IncludedLayoutBinding {
    public final MaterialToolbar root;
    public final MaterialToolbar toolbar;
    public final TextView title;

    public IncludedLayoutBinding(MaterialToolbar root, TextView title) {
        this.root = root;
        this.toolbar = root;
        this.title = title;
    }

    public static IncludedLayoutBinding bind(View view) {
        MaterialToolbar toolbar = (MaterialToolbar) view;
        return new IncludedLayoutBinding(toolbar, (TextView) toolbar.findViewById(R.id.vToolbarTitle));
    }

    public MaterialToolbar getRoot() {
        return root;
    }
}
