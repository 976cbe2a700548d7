/*
 * Holds the preset list screen's views: the root, the RecyclerView of presets, and the nested
 * toolbar binding, which the caller builds and passes in.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout activity_timer_presets, looked up by app.actions.ActivityBindingFactory.
 */
public final class TimerPresetsBinding {
    public final LinearLayout root;
    public final RecyclerView recycler;
    public final IncludedLayoutBinding toolbarBinding;

    public TimerPresetsBinding(LinearLayout root, RecyclerView recycler, IncludedLayoutBinding toolbarBinding) {
        this.root = root;
        this.recycler = recycler;
        this.toolbarBinding = toolbarBinding;
    }
}
