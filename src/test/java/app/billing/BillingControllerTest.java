package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import delegate.BillingCallback;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingControllerTest {

    private static BillingController connected() {
        BillingController controller = new BillingController(RuntimeEnvironment.getApplication());
        controller.connection.startConnection(new BillingCallback(11, controller));
        return controller;
    }

    @Test
    public void unpaidUntilRemoveAdsIsBought() {
        BillingController controller = connected();
        assertEquals(BillingController.REMOVE_ADS, controller.productDetails.get(0).getProductId());
        assertFalse(controller.removeAdsOwned.getValue());

        // The stand-in's purchase flow is cancelled: still unpaid.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams
                        .newBuilder().setProductDetails(controller.productDetails.get(0)).build()))
                .build();
        BillingResult launched = controller.client.launchBillingFlow(Robolectric.buildActivity(android.app.Activity.class).setup().get(), params);
        assertEquals(BillingClient.BillingResponseCode.OK, launched.getResponseCode());
        assertFalse(controller.removeAdsOwned.getValue());

        BillingClient.setOwnedForTest(RuntimeEnvironment.getApplication(), BillingController.REMOVE_ADS,
                BillingClient.ProductType.INAPP);
        assertTrue(controller.removeAdsOwned.getValue());
        // A later start finds the purchase again when it connects.
        assertTrue(connected().removeAdsOwned.getValue());
    }
}
