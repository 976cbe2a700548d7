/*
 * Builds objects for MainActivity on demand, choosing what to build by factoryId. Id 0 inflates
 * the main layout and binds its four required child views into a MainBinding. Any other id
 * resolves AdsSettingsViewModel through Koin. The view-model path uses the activity's own
 * view-model store and Koin scope.
 */
package app.wiring;

import com.nordevo.stopwatch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.nordevo.stopwatch.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import util.HandsFactory;

import databinding.IncludedLayoutBinding;
import databinding.MainBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

public final class ActivityFactory implements Function0 {
    public final int factoryId;
    public final MainActivity activity;

    public ActivityFactory(MainActivity mainActivity, int factoryId) {
        this.factoryId = factoryId;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the layout binding; every other value, negative ones included, falls to
        // the view-model branch.
        switch (factoryId) {
            case 0:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // unattached to any container.
                View viewInflate = layoutInflater.inflate(R.layout.activity_main, null, false);
                // missingId is advanced just before each lookup, so when a lookup returns null it
                // names that view. For example, if vAdView is found but vBottomNavigation is not,
                // the exception reports vBottomNavigation.
                int missingId = R.id.vAdView;
                AdView adView = (AdView) HandsFactory.findChildViewById(viewInflate, R.id.vAdView);
                if (adView != null) {
                    missingId = R.id.vBottomNavigation;
                    BottomNavigationView bnvBottomNavigation = (BottomNavigationView) HandsFactory.findChildViewById(viewInflate, R.id.vBottomNavigation);
                    if (bnvBottomNavigation != null) {
                        missingId = R.id.vToolbar;
                        View includedView = HandsFactory.findChildViewById(viewInflate, R.id.vToolbar);
                        if (includedView != null) {
                            // vToolbar is an included layout, so its view is bound into its own
                            // nested binding instead of being cast to a widget type.
                            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                            missingId = R.id.vViewPager;
                            ViewPager2 vpViewPager = (ViewPager2) HandsFactory.findChildViewById(viewInflate, R.id.vViewPager);
                            if (vpViewPager != null) {
                                // The root must be a LinearLayout; any other root type makes this
                                // cast throw ClassCastException.
                                return new MainBinding((LinearLayout) viewInflate, adView, bnvBottomNavigation, includedBinding, vpViewPager);
                            }
                        }
                    }
                }
                // getResourceName returns the full resource name of the missing id, which makes
                // the failure message readable.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                MainActivity mainActivity = this.activity;
                // The activity's store and default creation extras tie the view model to the
                // activity's lifetime. The Koin scope taken from the activity supplies the view
                // model's dependencies.
                ViewModelStore owner = mainActivity.getViewModelStore();
                CreationExtras extras = mainActivity.getDefaultViewModelCreationExtras();
                Scope qualifier = AndroidKoinScopeExtKt.getKoinScope(mainActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AdsSettingsViewModel.class), owner, null, extras, null, qualifier, null);
        }
    }
}
