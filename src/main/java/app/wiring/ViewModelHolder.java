package app.wiring;

/**
 * Carries the view model into the ads settings list it is queued in.
 */
public final class ViewModelHolder {
    public final AdsSettingsViewModel viewModel;

    public ViewModelHolder(AdsSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
