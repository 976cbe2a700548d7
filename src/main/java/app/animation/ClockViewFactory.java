/*
 * Supplies one of two objects for ClockActivity, chosen by mode. Mode 0 inflates activity_clock
 * and binds its ad view, back button, click area, dial and hands into a ClockActivityBinding. If a
 * view is missing, it throws with that view's resource name. Any other mode resolves an
 * AdsSettingsViewModel through Koin, scoped to the activity. Each instance is fixed to one mode at
 * construction, and each invoke repeats the work.
 */
package app.animation;

import com.nordevo.stopwatch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.wiring.AdsSettingsViewModel;

import databinding.ClockActivityBinding;

import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.clock.ClockActivity;
import com.google.android.gms.ads.AdView;

import util.HandsFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

public final class ClockViewFactory implements Function0 {
    /**
     * 0 selects the binding branch; every other value selects the view-model branch.
     */
    public final int mode;
    public final ClockActivity activity;

    public ClockViewFactory(ClockActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            // Inflated with a null parent and attachToRoot false, so the returned root is not
            // attached to any view.
            View horizontalCenter = layoutInflater.inflate(R.layout.activity_clock, null, false);
            // i holds the ID being checked so the error names it; e.g. a missing click area leaves
            // i at R.id.vClickArea when the exception is built.
            int i = R.id.vAdView;
            AdView adView = (AdView) HandsFactory.findChildViewById(horizontalCenter, R.id.vAdView);
            if (adView != null) {
                i = R.id.vBackButton;
                ImageView flag = (ImageView) HandsFactory.findChildViewById(horizontalCenter, R.id.vBackButton);
                if (flag != null) {
                    i = R.id.vClickArea;
                    View barrier = HandsFactory.findChildViewById(horizontalCenter, R.id.vClickArea);
                    if (barrier != null) {
                        i = R.id.vClockDial;
                        ClockDialView dial = (ClockDialView) HandsFactory.findChildViewById(horizontalCenter, R.id.vClockDial);
                        if (dial != null) {
                            i = R.id.vClockHands;
                            ClockHandsView hands = (ClockHandsView) HandsFactory.findChildViewById(horizontalCenter, R.id.vClockHands);
                            if (hands != null) {
                                // The root is cast to ConstraintLayout and passed first, as the
                                // binding's root view.
                                return new ClockActivityBinding((ConstraintLayout) horizontalCenter, adView, flag, barrier, dial, hands);
                            }
                        }
                    }
                }
            }
            String name = horizontalCenter.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
            default:
                // Resolved against the activity's ViewModelStore, default creation extras and Koin
                // scope, with no key, qualifier or parameters.
                ClockActivity activity = this.activity;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras subject = activity.getDefaultViewModelCreationExtras();
                Scope state = AndroidKoinScopeExtKt.getKoinScope(activity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AdsSettingsViewModel.class), storeOwner, null, subject, null, state, null);
        }
    }
}
