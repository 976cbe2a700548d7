/*
 * Lets subclasses pass a layout id and override a one-argument onViewCreated instead of the
 * framework's.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The base of the tab fragments: inflates the given layout and hands the view to
 * onViewCreated(View).
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Final so subclasses cannot skip the super call; the framework's version always runs before
     * the hook.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }
}
