/*
 * Shows the shared lap list in the page's RecyclerView; the adapter is built from the list held by
 * the app-wide dependencies.
 */
package app.laps;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;

import data.StopwatchDependencies;

/**
 * The laps page: the app-wide lap list, which the adapter follows through the list's listener.
 */
public final class MiddleTabFragment extends Fragment {
    public MiddleTabFragment() {
        super(R.layout.fragment_laps);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dependencies are read each time the view is made, so a recreated page binds to the
        // same list. The root of fragment_laps must be a RecyclerView, or the cast throws.
        StopwatchDependencies dependencies = (StopwatchDependencies) App.stopwatchDependencies.getValue();
        ((RecyclerView) view).setAdapter(new LapAdapter(dependencies.lapList));
    }
}
