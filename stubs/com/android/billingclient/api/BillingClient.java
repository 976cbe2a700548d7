// Stand-in for the Google Play Billing client (a billing service, not rebuilt here).
// There is no store: every product the app asks for exists, nothing is owned unless a test's own
// call (setOwnedForTest) records a purchase, and a launched purchase flow ends unpaid (the user
// cancels). Owned products are kept in the app's own preferences, so each app install starts unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<BillingClient> clients = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;
    /** The product ids of the purchase flows launched so far, none of which was paid. */
    public final List<String> launchedProductIds = new ArrayList<>();

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        clients.add(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Calls back with OK at once on the caller's thread and never reports a disconnect; the Play
     * Billing library binds to the Play service and reports setup asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Answers synchronously with details objects carrying only the ids; the library answers later
     * and leaves out ids the store does not know.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : owned(context).getAll().keySet()) {
            if (params.productType.equals(owned(context).getString(productId, null))) {
                purchases.add(new Purchase(productId));
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }

    /** Opens no store screen: the flow ends at once as cancelled, so nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParams) {
            launchedProductIds.add(item.productDetails.getProductId());
        }
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * For tests only: records a purchase of the product as if the user had paid, and reports it to
     * the app's clients the way a finished purchase flow does.
     */
    public static void setOwnedForTest(Context context, String productId, String productType) {
        Context app = context.getApplicationContext();
        owned(app).edit().putString(productId, productType).commit();
        for (BillingClient client : new ArrayList<>(clients)) {
            if (client.context == app) {
                client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(new Purchase(productId)));
            }
        }
    }

    private static SharedPreferences owned(Context context) {
        return context.getSharedPreferences("billing_stand_in_purchases", Context.MODE_PRIVATE);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; in the library this turns on support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
