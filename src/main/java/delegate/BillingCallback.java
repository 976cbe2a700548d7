/*
 * Starts the product and purchase queries only after the billing connection reports success,
 * because the client cannot answer queries before setup finishes. kind is stored, but neither
 * callback here reads it.
 */
package delegate;

import app.billing.BillingController;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connection listener of the billing client: once connected, the controller loads the remove-ads
 * product and asks which purchases are owned. The screens pass kind 11.
 */
public final class BillingCallback implements BillingClientStateListener {
    public final int kind;
    public final BillingController controller;

    public BillingCallback(int kind, BillingController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any other response code skips both queries, and nothing is retried here.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            controller.queryProductDetails();
            controller.queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The screens reconnect on their next resume.
    }
}
