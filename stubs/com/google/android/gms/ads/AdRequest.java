// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is an ad service and is not served
// here): an empty request, built the way the app builds one.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
