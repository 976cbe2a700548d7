/*
 * Performs one request against the billing service held by a BillingConnection and returns the
 * resulting bundle instead of throwing. The service reference is read under the connection's lock,
 * and the call then runs outside that lock. A null reference, a DeadObjectException or any other
 * exception each yields an error bundle. The two exception paths also attach a description under
 * ADDITIONAL_LOG_DETAILS when one is available.
 */
package billing.override;

import analytics.service.ServiceListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.r0_2;

import java.util.concurrent.Callable;

public final class BillingServiceCall implements Callable {
    public final BillingConnection client;
    public final String skuType;
    public final Bundle extras;
    public final String sku;
    public final int apiVersion;

    public BillingServiceCall(BillingConnection connection, int version, String type, String skuId, ServiceListener listener, Bundle bundle) {
        this.client = connection;
        this.apiVersion = version;
        this.skuType = type;
        this.sku = skuId;
        this.extras = bundle;
    }

    @Override
    public final Object call() {
        BaseBundle result;
        BillingConnection connection = this.client;
        int version = this.apiVersion;
        String type = this.skuType;
        String skuId = this.sku;
        Bundle bundle = this.extras;
        // Fails with a NullPointerException before the try block if no connection was supplied.
        connection.getClass();
        try {
            com.google.android.gms.internal.play_billing.d service;
            // Only the read of the reference is guarded, so a concurrent disconnect is seen either
            // wholly before or wholly after this point.
            synchronized (connection.lock) {
                service = connection.service;
            }
            if (service == null) {
                result = r0_2.h(BillingResults.serviceDisconnected, 119);
            } else {
                result = ((com.google.android.gms.internal.play_billing.b_2) service).G0(version, connection.context.getPackageName(), type, skuId, bundle);
            }
            return result;
        } catch (DeadObjectException e) {
            BillingResponse response = BillingResults.serviceDisconnected;
            String details = ErrorDetails.describe(e);
            result = r0_2.h(response, 5);
            if (details != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details);
            }
            return result;
        } catch (Exception e2) {
            BillingResponse response2 = BillingResults.internalError;
            String details2 = ErrorDetails.describe(e2);
            result = r0_2.h(response2, 5);
            if (details2 != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details2);
            }
            return result;
        }
    }
}
