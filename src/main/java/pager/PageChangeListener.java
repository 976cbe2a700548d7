/*
 * Keeps the bottom navigation and the saved tab in step with the pager. Each time a page is
 * selected, the menu item at the same index is checked, so page positions must match the menu
 * order. The index is also written to the app preferences with commit(), which writes
 * synchronously before returning.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.MainActivity;

import services.AppPreferences;

/**
 * Page callback of the main screen's pager (kind 2): a selected page checks its bottom-navigation
 * tab and is stored as the tab to open next time.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final MainActivity activity;

    public PageChangeListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getBinding().bottomNavigation.getMenu().getItem(position).setChecked(true);
        ((AppPreferences) App.preferences.getValue()).prefs.edit().putInt("last_open_tab_index", position).commit();
    }
}
