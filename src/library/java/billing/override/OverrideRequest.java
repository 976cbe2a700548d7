/*
 * A multi-purpose command whose payload and requestType mean different things in each method, so
 * each method assumes the payload type that its constructor stored. buildResult pairs requestType
 * with a Mode payload. perform passes requestType to a BottomSheetBehavior payload. sendRequest
 * treats the payload as a TestingClient and sends an operation name, together with a callback
 * binder, to that client's override service. If sending fails, it reports the failure back through
 * the callback.
 */
package billing.override;

import android.os.Parcel;
import android.view.View;

import checks.Checks;
import clients.ClientHandle;
import commands.ViewCommand;

import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.play_billing.A2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.x2_2;
import com.google.android.gms.internal.play_billing.y2;
import com.google.android.gms.internal.play_billing.z2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import layout.Item;

import options.Mode;
import options.ModeConfig;

public final class OverrideRequest implements ViewCommand {
    public Object payload;
    public int requestType;

    public OverrideRequest(int i, Object obj) {
        this.payload = obj;
        this.requestType = i;
    }

    public OverrideRequest(ClientHandle handle, int i) {
        Checks.notNull(handle);
        this.payload = handle;
        this.requestType = i;
    }

    /**
     * Leaves requestType at its default of 0, so buildResult yields a ModeConfig of 0 with
     * Mode.DEFAULT.
     */
    public static OverrideRequest create() {
        OverrideRequest request = new OverrideRequest();
        request.payload = Mode.DEFAULT;
        return request;
    }

    public ModeConfig buildResult() {
        return new ModeConfig(requestType, (Mode) payload);
    }

    @Override
    public boolean perform(View view) {
        BottomSheetBehavior bsb = ((BottomSheetBehavior) payload);

        bsb.B(requestType);

        return true;
    }

    public void sendRequest(y2 callback) {
        TestingClient owner = (TestingClient) payload;

        int oap = requestType;

        try {
            String oac = null;

            // Throwing null raises a NullPointerException, which the catch below handles like any
            // other failure.
            if (owner.overrideService == null) {
                throw null;
            }

            com.google.android.gms.internal.play_billing.i_2 sv = owner.overrideService;
            String pn = owner.context.getPackageName();

            // Unlisted types fall through to the SKU query name; for example, 1 and 4 both send
            // QUERY_SKU_DETAILS_ASYNC.
            switch (oap) {
                case 2:
                    oac = "LAUNCH_BILLING_FLOW";
                    break;
                case 3:
                    oac = "ACKNOWLEDGE_PURCHASE";
                    break;
                case 6:
                    oac = "START_CONNECTION";
                    break;
                case 7:
                    oac = "QUERY_PRODUCT_DETAILS_ASYNC";
                    break;
                default:
                    oac = "QUERY_SKU_DETAILS_ASYNC";
                    break;
            }

            OverrideCallbackStub bcs = new OverrideCallbackStub(callback);

            E svr = (com.google.android.gms.internal.play_billing.g_2) sv;

            // The parcel carries the package name, the operation name and the callback binder in
            // that order. It is sent as transaction code 1 with no reply parcel.
            Parcel p = svr.B0();
            p.writeString(pn);
            p.writeString(oac);
            int binderMarker = com.google.android.gms.internal.play_billing.f.a;
            p.writeStrongBinder(bcs);
            try {
                svr.c.transact(1, p, null, 1);
            } finally {
                // Recycled in a finally block so the parcel is released even if the transaction
                // throws.
                p.recycle();
            }
        } catch (Exception e) {
            owner.logFailure(107, 28, BillingResults.overrideError);

            r0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", e);

            // Marks the callback before completing its pending task. It clears a, b and c only
            // when x2_2.v.E reports true for the task's r with 0.
            callback.d = true;
            A2 task = callback.b;

            if (task != null) {
                z2_2 v2 = task.r;

                v2.getClass();

                if (x2_2.v.E(v2, null, Integer.valueOf(0))) {
                    x2_2.d(v2);
                    callback.a = null;
                    callback.b = null;
                    callback.c = null;
                }
            }
        }
    }

    public OverrideRequest() {}

    public OverrideRequest(int i, Item[] items) {
        this.requestType = i;
    this.payload = items;
    }
}
