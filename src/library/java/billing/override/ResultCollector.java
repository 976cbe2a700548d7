/*
 * Adapts a ResponseListener to a Consumer: each BillingResponse received is forwarded together
 * with a newly created empty list, so no list is shared between calls.
 */
package billing.override;

import callbacks.ResponseListener;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ResultCollector implements Consumer {
    public final ResponseListener handler;

    public ResultCollector(ResponseListener listener) {
        this.handler = listener;
    }

    @Override
    public final void accept(Object obj) {
        BillingResponse response = (BillingResponse) obj;
        ResponseListener listener = this.handler;
        ArrayList arrayList = new ArrayList();
        listener.onResponse(response, arrayList);
    }
}
