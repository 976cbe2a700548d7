// Stand-in for the Google Mobile Ads SDK's initialisation listener (an ad service, not served
// here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
