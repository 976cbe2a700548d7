/*
 * Holds a y2 callback as a binder stub attached under the override-service callback descriptor, so
 * it can be sent to another process.
 */
package billing.override;

import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.y2;

public final class OverrideCallbackStub extends e_2 {
    public final y2 listener;

public OverrideCallbackStub(y2 callback) {
        this.listener = callback;
        attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
    }
}
