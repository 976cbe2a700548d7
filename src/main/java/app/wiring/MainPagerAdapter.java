package app.wiring;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import alarm.ui.AlarmFragment;

import app.actions.TimerFragment;
import app.animation.ClockFragment;
import app.stopwatch.StopwatchFragment;

import com.nordevo.stopwatch.MainActivity;

import app.laps.MiddleTabFragment;

/**
 * Pager adapter for five fixed pages, each backed by a fragment whose item id is its position.
 * The library's FragmentStateAdapter keeps the fragments and their saved states.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final int getItemCount() {
        // Fixed at five pages; isValidItemId must accept exactly ids 0 to 4 to match.
        return 5;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = null;
        // Position 0 and any unknown position give the clock; 1 stopwatch, 2 middle tab, 3
        // actions, 4 alarm.
        if (position != 0) {
            if (position == 1) {
                fragment = new StopwatchFragment();
            } else if (position == 2) {
                fragment = new MiddleTabFragment();
            } else if (position != 3) {
                fragment = position != 4 ? new ClockFragment() : new AlarmFragment();
            } else {
                fragment = new TimerFragment();
            }
        } else {
            fragment = new ClockFragment();
        }
        return fragment;
    }
}
