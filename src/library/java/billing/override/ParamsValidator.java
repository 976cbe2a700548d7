/*
 * A Consumer with two behaviours chosen by the constructor. The ResultHandler constructor forwards
 * each BillingResponse to the static ResultHandler.handle. The no-argument constructor only
 * rejects a null ProductParams with an IllegalArgumentException and does nothing for non-null
 * values.
 */
package billing.override;

import handlers.ResultHandler;

import java.util.function.Consumer;

public final class ParamsValidator implements Consumer {
    public final int mode;

    public ParamsValidator(ResultHandler handler) {
        this.mode = 0;
    }

    public ParamsValidator() {
        this.mode = 1;
    }

    @Override
    public final void accept(Object obj) {
        ProductParams params;
        switch (this.mode) {
            case 0:
                ResultHandler.handle((BillingResponse) obj);
                return;
            default:
                params = (ProductParams) obj;
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
        }
    }
}
