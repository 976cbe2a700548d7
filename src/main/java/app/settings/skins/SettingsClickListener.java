/*
 * Handles three kinds of click on the settings screen, picked by an integer mode: going back,
 * rating the app, or buying ad removal. Rating opens the store listing, or a web page when no app
 * can handle the market link, and then switches off and persists the rate prompt. Ad removal gets
 * the activity's AdsSettingsViewModel and checks that the billing client is connected. It then
 * looks up the "remove_ads" product among the loaded details and launches the purchase flow, or it
 * reconnects or reports the product as missing.
 */
package app.settings.skins;

import app.wiring.AdsSettingsViewModel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.billing.BillingController;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import delegate.BillingCallback;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.settings.SettingsActivity;

import services.AppServices;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import state.RatePrompt;

import util.HandsFactory;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * 0 means back, 1 means rate the app, and every other value falls to the ad-removal branch.
     */
    public final int mode;

    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        SettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.onBackPressed(); return;
            case 1: {
                HandsFactory.logEvent(AppServices.analytics(), "Settings", "Rate_App");
                Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                intent.addFlags(1208483840);
                try {
                    activity.startActivity(intent, null);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page in a browser
                    Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(new Intent("android.intent.action.VIEW", webUri), null);
                }
                // Only an active prompt is touched, so repeated rating clicks write the preference
                // once. commit writes synchronously on the calling thread.
                RatePrompt ratePrompt = (RatePrompt) App.ratePrompt.getValue();
                if (ratePrompt.active) {
                    ratePrompt.active = false;
                    SharedPreferences prefs = ratePrompt.prefs;
                    Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("is_active", false);
                    editor.commit();
                }
                return;
            }
            default: {
                HandsFactory.logEvent(AppServices.analytics(), "Settings", "Remove_Ads");
                AdsSettingsViewModel viewModel = (AdsSettingsViewModel) activity.stateLazy.getValue();
                // These getClass calls only force an early NullPointerException if the view model
                // or its billing controller is null.
                viewModel.getClass();
                BillingController billing = viewModel.billing;
                billing.getClass();
                BillingClient client = billing.client;
                // When disconnected, this click starts a connection and returns without launching
                // the purchase.
                if (!client.isReady()) {
                    client.startConnection(new BillingCallback(11, billing));
                    return;
                }
                ProductDetails removeAdsDetails = null;
                Collection productDetails = billing.productDetails;
                // A null or empty details list, or one with no product whose id equals
                // "remove_ads", leaves removeAdsDetails null; the first match wins.
                if (productDetails != null && !productDetails.isEmpty()) {
                    Iterator iterator = productDetails.iterator();
                    while (iterator.hasNext()) {
                        ProductDetails details = (ProductDetails) iterator.next();
                        if (Intrinsics.areEqual(details.getProductId(), "remove_ads")) {
                            removeAdsDetails = details;
                            break;
                        }
                    }
                }
                // With no matching product, details are fetched only when none have been loaded
                // yet. While connected, the listener is told the product is missing in either
                // case.
                if (removeAdsDetails == null) {
                    if (!client.isReady()) {
                        client.startConnection(new BillingCallback(11, billing));
                    } else {
                        if (billing.productDetails == null) {
                            billing.queryProductDetails();
                        }
                        billing.listener.onProductMissing();
                    }
                    return;
                }
                // The flow is built for exactly one product, the matched remove_ads details, and
                // launched against this activity.
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(removeAdsDetails).build();
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(params)).build();
                client.launchBillingFlow(activity, flowParams);
                return;
            }
        }
    }
}
