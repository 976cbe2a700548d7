/*
 * Keeps the single remove-ads product's state from Play Billing. The constructor builds the client
 * with this object as its purchase listener. queryProductDetails, also reached through load, fills
 * productDetails asynchronously. queryPurchases sets removeAdsOwned from the store's owned list,
 * and onPurchasesUpdated can only switch it on. Both query callbacks ignore non-OK responses, so
 * the previous values stay in place.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The remove-ads purchase: the Play Billing client, the "remove_ads" product's details once
 * loaded, and whether that product is owned (removeAdsOwned, which AdsSettingsViewModel turns into
 * the ad banner's state). One object for the whole app (Koin single).
 */
public final class BillingController implements PurchasesUpdatedListener {
    public static final String REMOVE_ADS = "remove_ads";

    /**
     * client, connection and billing are the same instance, so any of them reaches the same
     * connection.
     */
    public final BillingClient client;
    /** The client under the names the screens use. */
    public final BillingClient connection;
    public final BillingClient billing;
    /** Null until the product details are loaded. */
    public List<ProductDetails> productDetails;
    /**
     * Starts false, so ads show until a query or a purchase says otherwise; as a StateFlow it
     * notifies collectors only when the value actually changes.
     */
    public final MutableStateFlow<Boolean> removeAdsOwned = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Told when the remove-ads product is asked for but the store has no details for it. */
    public Listener listener = () -> Log.w("BillingController", "No product details for " + REMOVE_ADS);

    public interface Listener {
        void onProductMissing();
    }

    public BillingController(Context context) {
        // Registering this object routes every purchase-flow result to onPurchasesUpdated. Pending
        // purchases are let through by the library but never count as owned, because ownsRemoveAds
        // requires PURCHASED.
        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        connection = client;
        billing = client;
    }

    public void queryProductDetails() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(REMOVE_ADS)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        client.queryProductDetailsAsync(params, (result, details) -> {
            // Any other response code leaves productDetails as it was, so it stays null if the
            // first query fails.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                productDetails = details;
            }
        });
    }

    public void load() {
        queryProductDetails();
    }

    /** Asks the store which products are owned; remove-ads stays owned only while it is listed. */
    public void queryPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        client.queryPurchasesAsync(params, (result, purchases) -> {
            // A failed query leaves the flag unchanged. A successful one can set it back to false
            // when remove_ads is no longer listed or is only pending.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                removeAdsOwned.setValue(ownsRemoveAds(purchases));
            }
        });
    }

    /** A finished purchase flow: a paid remove-ads purchase removes the ads. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Unlike queryPurchases this never clears the flag, so a cancelled or failed flow leaves
        // ownership as it was.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && ownsRemoveAds(purchases)) {
            removeAdsOwned.setValue(Boolean.TRUE);
        }
    }

    /**
     * True on the first PURCHASED purchase whose product list contains REMOVE_ADS; a null or empty
     * list gives false.
     */
    private static boolean ownsRemoveAds(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getProducts().contains(REMOVE_ADS)) {
                    return true;
                }
            }
        }
        return false;
    }
}
