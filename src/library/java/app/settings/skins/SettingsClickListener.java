/*
 * Turns one product's details into purchase-flow parameters. A g2_2 builder holds the details in r
 * and an optional offer token in s. The builder is checked, wrapped as the only argument to
 * u0_2.v, and the resulting list is copied into a new k0_2 along with fresh defaults. Every check
 * runs before the k0_2 is created, so a throw leaves no partly filled result behind.
 */
package app.settings.skins;

import B2.k0_2;
import S0.q_2;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.play_billing.D;

import core.AppServices;

import java.util.ArrayList;
import java.util.List;

import w3.u0_2;

/**
 * Library internals that the shrinker inlined into SettingsClickListener's remove-ads branch: the
 * Play Billing BillingFlowParams/ProductDetailsParams builders and their checks. In the app the
 * branch calls the billing client's public builders instead. Not built.
 */
final class SettingsClickListener {
    /**
     * removeAdsDetails must not be null. When its a() returns null the builder keeps no token,
     * which passes the check below only if h is also null.
     */
    static void buildFlowParams(S0.h removeAdsDetails) {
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
                // The list is copied into an ArrayList, and this one copy feeds the empty check,
                // the q_2 pass and field c.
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
                // b and d get new objects on every call, while c is built from the same list whose
                // entry 0 decided a.
                flowParams.b = new AppServices(2);
                flowParams.d = new ArrayList<>();
                flowParams.c = D.s(paramsList);
    }
}
