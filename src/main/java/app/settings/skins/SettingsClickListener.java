package app.settings.skins;

import B2.k0_2;

import S0.q_2;

import app.wiring.AdsSettingsViewModel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import billing.BillingManager;

import callbacks.ConnectionCallback;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.settings.SettingsActivity;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.play_billing.D;

import core.AppServices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import state.RatePrompt;

import util.HandsFactory;

import w3.u0_2;

/**
 * Click handler for the settings screen. The mode fixed at construction picks the action: 0 goes
 * back, 1 opens the store listing to rate the app, and any other value starts the remove-ads
 * purchase.
 */
public final class SettingsClickListener implements View.OnClickListener {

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
                // The flag bits are ORed onto the market intent only; the browser fallback below
                // is started without them.
                intent.addFlags(1208483840);
                try {
                    // If no app handles the market: scheme, the web URL is tried. If that also
                    // finds no activity, the exception propagates and the rate prompt below stays
                    // active.
                    activity.startActivity(intent, null);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page in a browser
                    Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(new Intent("android.intent.action.VIEW", webUri), null);
                }
                RatePrompt ratePrompt = (RatePrompt) App.ratePrompt.getValue();
                // Clear the prompt only once. commit() writes synchronously, so "is_active" is
                // already false on disk when this returns.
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
                AdsSettingsViewModel viewModel = (AdsSettingsViewModel) ((Lazy) activity.viewModel).getValue();
                viewModel.getClass();
                BillingManager billing = viewModel.billing;
                billing.getClass();
                S0.c_2 client = billing.client;
                // While the billing client is not ready, only a connection attempt is started and
                // this click launches no purchase flow.
                if (!client.b()) {
                    client.e(new ConnectionCallback(11, billing));
                    return;
                }
                S0.h removeAdsDetails = null;
                Collection productDetails = billing.productDetails;
                // Take the first product whose id is "remove_ads". A null or empty details
                // collection leaves removeAdsDetails null.
                if (productDetails != null && !productDetails.isEmpty()) {
                    Iterator iterator = productDetails.iterator();
                    while (iterator.hasNext()) {
                        S0.h details = (S0.h) iterator.next();
                        if (Intrinsics.areEqual(details.c, "remove_ads")) {
                            removeAdsDetails = details;
                            break;
                        }
                    }
                }
                // No matching product: reconnect if the client dropped meanwhile. Otherwise report
                // the missing product to the listener.
                if (removeAdsDetails == null) {
                    if (!client.b()) {
                        client.e(new ConnectionCallback(11, billing));
                    } else {
                        // Details are requested again only when they were never loaded (null). An
                        // empty loaded collection is not re-queried here.
                        if (billing.productDetails == null) {
                            billing.queryProductDetails();
                        }
                        billing.listener.onProductMissing();
                    }
                    return;
                }
                g2_2 paramsBuilder = new g2_2(21);
                paramsBuilder.r = removeAdsDetails;
                // The offer token is copied only when present. The check below rejects a product
                // whose h field is set but which has no token.
                if (removeAdsDetails.a() != null) {
                    removeAdsDetails.a().getClass();
                    String offerToken = removeAdsDetails.a().a;
                    if (offerToken != null) {
                        paramsBuilder.s = offerToken;
                    }
                }
                if (((S0.h) paramsBuilder.r).h != null && (String) paramsBuilder.s == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                List list = u0_2.v(new S0.d(paramsBuilder));
                ArrayList paramsList = new ArrayList<>(list);
                boolean empty = paramsList.isEmpty();
                if (empty) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                paramsList.forEach(new q_2());
                k0_2 flowParams = new k0_2();
                // a is true when the first entry's d() result is non-empty. With an empty list
                // this point is never reached.
                flowParams.a = !empty && !((S0.d) paramsList.get(0)).a.d().isEmpty();
                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean noExternalTransactionId = TextUtils.isEmpty(null);
                if (hasOldPurchase && !noExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                flowParams.b = new AppServices(2);
                flowParams.d = new ArrayList<>();
                flowParams.c = D.s(paramsList);
                // Launches the purchase UI from this activity with the single remove_ads entry.
                client.c(activity, flowParams);
                return;
            }
        }
    }
}
