package app.wiring;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Z_2;
import androidx.viewpager2.widget.ViewPager2;

import com.nordevo.stopwatch.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import k4.HandsFactory;

import m1.IncludedLayoutBinding;
import m1.MainActivityBinding;

import v4.Intrinsics;
import v4.o_2;

/**
 * factoryId 0 inflates the main activity binding; any other id resolves the AdsSettingsViewModel
 * for this activity.
 */
public final class ActivityFactory implements u4.a_2 {
    public final int factoryId;
    public final MainActivity activity;

    public ActivityFactory(MainActivity mainActivity, int factoryId) {
        this.factoryId = factoryId;
        this.activity = mainActivity;
    }

    @Override
    public final Object b() {
        switch (factoryId) {
            case 0:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.d(layoutInflater, "getLayoutInflater(...)");
                View viewInflate = layoutInflater.inflate(2131427359, null, false);
                // missingId always holds the id being looked up, so the error names the first view
                // found absent.
                int missingId = 2131231177;
                AdView adView = (AdView) HandsFactory.k(viewInflate, 2131231177);
                if (adView != null) {
                    missingId = 2131231241;
                    BottomNavigationView bnvBottomNavigation = (BottomNavigationView) HandsFactory.k(viewInflate, 2131231241);
                    if (bnvBottomNavigation != null) {
                        missingId = 2131231278;
                        View includedView = HandsFactory.k(viewInflate, 2131231278);
                        if (includedView != null) {
                            // The included layout is bound before the pager is checked; a missing
                            // pager still fails with its own id.
                            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                            missingId = 2131231282;
                            ViewPager2 vpViewPager = (ViewPager2) HandsFactory.k(viewInflate, 2131231282);
                            if (vpViewPager != null) {
                                return new MainActivityBinding((LinearLayout) viewInflate, adView, bnvBottomNavigation, includedBinding, vpViewPager);
                            }
                        }
                    }
                }
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                // Any absent required view aborts with a NullPointerException naming that view's
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                MainActivity mainActivity = this.activity;
                Z_2 owner = mainActivity.c();
                f0.b_2 extras = mainActivity.a();
                c5.a_2 qualifier = HandsFactory.n(mainActivity);
                // The activity serves as both owner and extras source for the view model lookup.
                return HandsFactory.t(o_2.a(AdsSettingsViewModel.class), owner, extras, qualifier);
        }
    }
}
