/*
 * Checks that a BillingController finds an owned remove-ads product each time it connects. A fresh
 * controller first reports the product as not owned; the product is then marked as owned in the
 * billing client for the application, and a second fresh controller reports it as owned.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;

import delegate.BillingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingControllerTest {

    /**
     * Each call builds a new controller and starts its connection with a callback bound to it; the
     * test reads removeAdsOwned right after, so the connection result is already applied when this
     * returns.
     */
    private static BillingController connected() {
        BillingController controller = new BillingController(RuntimeEnvironment.getApplication());
        controller.connection.startConnection(new BillingCallback(11, controller));
        return controller;
    }

    @Test
    public void aBoughtRemoveAdsIsFoundAgainOnTheNextConnection() {
        assertFalse(connected().removeAdsOwned.getValue());
        BillingClient.setOwnedForTest(RuntimeEnvironment.getApplication(), BillingController.REMOVE_ADS,
                BillingClient.ProductType.INAPP);
        assertTrue(connected().removeAdsOwned.getValue());
    }
}
