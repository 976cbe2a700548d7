/*
 * Robolectric tests that start MainActivity under the Application from the manifest and check its
 * wiring. They check that the bottom navigation and the ViewPager2 stay in step and that the last
 * page or an intent extra picks the tab. They also check that the toolbar opens settings and that
 * the lap badge, toolbar colour and ad banner follow shared app services. Every activity comes
 * from start(), which drains the main looper after setup, so work posted during creation has run
 * before any assertion.
 */
package com.nordevo.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import alarm.ui.AlarmFragment;
import app.actions.TimerFragment;
import app.animation.ClockFragment;
import app.stopwatch.StopwatchFragment;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordevo.stopwatch.settings.SettingsActivity;

import data.LapRecord;
import app.laps.MiddleTabFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import data.StopwatchDependencies;
import services.AppServices;
import theme.ThemeManager;

/** The main screen through the real App from the manifest (jobs 2 to 7). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected fragment class for each pager position, in tab order. tabsAndPagesMoveTogether
     * checks that page i is an instance of PAGES[i].
     */
    private static final Class<?>[] PAGES = {ClockFragment.class, StopwatchFragment.class,
            MiddleTabFragment.class, TimerFragment.class, AlarmFragment.class};

    /**
     * setup() runs create, start, resume and visible in order. The idle afterwards runs anything
     * posted during them, such as the pager's fragment transactions. The controller is returned so
     * a test can still drive the lifecycle or deliver newIntent.
     */
    private static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static MainActivity start() {
        return start(new Intent()).get();
    }

    /**
     * Looks a page up by the tag ViewPager2's adapter gives its fragments, "f" followed by the
     * item id, which here is the position. The idle first lets a page selected a moment ago be
     * committed. A page not yet created gives null, which fails the instanceof checks.
     */
    private static Fragment page(MainActivity activity, int index) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    @Test
    public void tabsAndPagesMoveTogether() {
        MainActivity activity = start();
        assertTrue(activity.getBinding().toolbarBinding.toolbar.isShown());
        assertTrue(page(activity, 0) instanceof ClockFragment);
        assertTrue(page(activity, 0).isResumed());
        BottomNavigationView tabs = activity.getBinding().bottomNavigation;
        assertEquals(5, tabs.getMenu().size());
        ViewPager2 pager = activity.getBinding().viewPager;
        for (int i = 0; i < 5; i++) {
            // Clicks the item's view the way a user would, so the tab listener's path to the pager
            // is what gets tested.
            tabs.findViewById(tabs.getMenu().getItem(i).getItemId()).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(PAGES[i].isInstance(page(activity, i)));
        }
        // The reverse direction: moving the pager in code must check the matching tab.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getMenu().getItem(1).isChecked());
    }

    @Test
    public void storedTabAndExtrasSelectTheTab() {
        ActivityController<MainActivity> first = start(new Intent());
        first.get().getBinding().viewPager.setCurrentItem(2, false);
        // Ending the lifecycle through destroy and then starting a new activity that opens on page
        // 2 shows the chosen page is kept across instances.
        first.pause().stop().destroy();
        assertEquals(2, start().getBinding().viewPager.getCurrentItem());

        // With the open_timer_fragment extra present at creation, the activity opens on position
        // 3, the TimerFragment slot in PAGES.
        MainActivity timer = start(new Intent().putExtra("open_timer_fragment", true)).get();
        assertEquals(3, timer.getBinding().viewPager.getCurrentItem());
        ActivityController<MainActivity> alarms = start(new Intent());
        // An activity that is already running receives the alarms extra through onNewIntent. The
        // idle lets any posted page change run before position 4 is checked.
        alarms.newIntent(new Intent().putExtra("open_alarms_fragment", true));
        ShadowLooper.idleMainLooper();
        assertEquals(4, alarms.get().getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void toolbarItemOpensSettings() {
        MainActivity activity = start();
        activity.getBinding().toolbarBinding.toolbar.findViewById(R.id.help_item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void badgeShowsTheLapCount() {
        MainActivity activity = start();
        TextView badge = activity.badgeBinding.badgeView;
        assertFalse(badge.isShown());
        // The lap list is the one held by the app-wide lazy StopwatchDependencies. Changing items
        // alone does nothing until notifyChanged tells its listeners. The badge then shows the
        // item count, and it goes GONE when the list is empty.
        analytics.service.LapList laps = ((StopwatchDependencies) App.stopwatchDependencies.getValue()).lapList;
        laps.items.add(new LapRecord(1, 1000L, 1000L));
        laps.items.add(new LapRecord(2, 2500L, 1500L));
        laps.notifyChanged();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        laps.items.clear();
        laps.notifyChanged();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void schemeChangeRecoloursTheToolbar() {
        MainActivity activity = start();
        ThemeManager themes = AppServices.themeManager();
        themes.colorScheme.backgroundColor = 0xFF123456;
        // No idle follows, so the toolbar's background is replaced inside the notifyChanged call.
        // The colour written is the one read back from its ColorDrawable.
        themes.notifyChanged();
        View toolbar = activity.getBinding().toolbarBinding.toolbar;
        assertEquals(0xFF123456, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void bannerShowsUntilRemoveAdsIsBought() {
        MainActivity activity = start();
        View banner = activity.getBinding().adView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Marks remove_ads as owned. The idle delivers the ownership update, after which the
        // banner is GONE.
        BillingClient.setOwnedForTest(activity, "remove_ads", BillingClient.ProductType.INAPP);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
