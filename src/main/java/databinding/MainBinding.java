/*
 * Holds the main screen's views: the pager with the tabs, the bottom navigation, the ad banner and
 * the toolbar's nested binding. The constructor stores references only. ticker is the adView
 * argument again, so pause, resume and destroy calls made through ticker act on the banner.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of layout activity_main, looked up by app.wiring.ActivityFactory. The ad banner is
 * also read as ticker (paused, resumed and destroyed with the activity).
 */
public final class MainBinding {
    public final LinearLayout root;
    public final AdView adView;
    public final AdView ticker;
    public final BottomNavigationView bottomNavigation;
    public final IncludedLayoutBinding toolbarBinding;
    public final ViewPager2 viewPager;

    public MainBinding(LinearLayout root, AdView adView, BottomNavigationView bottomNavigation, IncludedLayoutBinding toolbarBinding, ViewPager2 viewPager) {
        this.root = root;
        this.adView = adView;
        this.ticker = adView;
        this.bottomNavigation = bottomNavigation;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
    }
}
