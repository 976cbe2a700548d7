package app.wiring;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Carries the view model into the ads SDK's initialisation, which marks the ads initialised.
 */
public final class ViewModelHolder implements OnInitializationCompleteListener {
    public final AdsSettingsViewModel viewModel;

    public ViewModelHolder(AdsSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        viewModel.adsInitialized.setValue(Boolean.TRUE);
    }
}
