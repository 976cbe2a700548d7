package app.wiring;

import app.billing.BillingController;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.MobileAds;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import services.AppServices;

public final class AdsSettingsViewModel extends ViewModel {
    /** True while ads are to be shown: the ads SDK is initialised and remove-ads is not owned. */
    public final Flow<Boolean> combinedState;
    public final BillingController dataSource;
    /** The billing controller under the names the screens use. */
    public final BillingController adsController;
    public final BillingController billing;
    public final MutableStateFlow<Boolean> adsInitialized;

    public AdsSettingsViewModel(BillingController source) {
        this.dataSource = source;
        this.adsController = source;
        this.billing = source;
        // Starts false and is set true by the ads SDK's initialisation callback.
        this.adsInitialized = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        Flow<Boolean> flow = FlowKt.distinctUntilChanged(source.removeAdsOwned);
        this.combinedState = FlowKt.combine(this.adsInitialized, flow, new FlagCombiner());
        Context contexts = AppServices.appContext();
        final ViewModelHolder holder = new ViewModelHolder(this);
        MobileAds.initialize(contexts, holder);
    }
}
