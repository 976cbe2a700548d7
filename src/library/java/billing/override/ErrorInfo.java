/*
 * Acts as one of two different objects depending on which constructor built it, with the mode
 * field recording which. In mode 1 it is an error value made of a code, a message, a domain and an
 * optional nested ErrorInfo cause. That value can be turned into an ErrorRecord, into JSON, or
 * into indented JSON text through toString. In mode 0 the same fields hold a TestingClient, a
 * Consumer and a Runnable, and handleError logs a failure on that client and then runs the
 * Runnable.
 */
package billing.override;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.google.android.gms.internal.play_billing.r0_2;

import drawing.PaintFactory;

import errors.ErrorRecord;

import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import render.ExternalGradient;
import render.ShapeRenderer;

import theme.ColorScheme;

public class ErrorInfo implements ShapeRenderer {
    public final int mode;
    public final Object cause;
    public int code;
    public final Object domain;
    public final Object message;

    public ErrorInfo(int code, String message, String domain, ErrorInfo cause) {
        this.mode = 1;
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }


    /**
     * Valid only on mode 1 instances, because the casts fail otherwise. Only one level of cause is
     * carried: for A caused by B caused by C, the record for A nests a record for B whose cause is
     * null, and C is dropped.
     */
    public ErrorRecord toBillingResult() {
        ErrorInfo exc = ((ErrorInfo) this.cause);

        ErrorRecord billingResult = exc == null ? null : new ErrorRecord(exc.code, (String) exc.message, (String) exc.domain, null, null);

        return new ErrorRecord(this.code, (String) this.message, (String) this.domain, billingResult, null);
    }

    public void handleError(Throwable thr) {
        TestingClient tw = (TestingClient) this.cause;

        // Timeouts are logged with code 114 and other errors with code 107. The Runnable runs
        // after logging in both cases.
        if (thr instanceof TimeoutException) {
            tw.logFailure(114, 28, BillingResults.overrideError);

            r0_2.g("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", thr);

        } else {
            tw.logFailure(107, 28, BillingResults.overrideError);

            r0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", thr);

        }

        ((Runnable) this.domain).run();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Code", this.code);
        jsonObject.put("Message", (String) message);
        jsonObject.put("Domain", (String) domain);

        // A missing cause is written as the string "null", not as a JSON null, while a present
        // cause recurses through its whole chain.
        if (cause == null) {
            jsonObject.put("Cause", "null");
        } else {
            jsonObject.put("Cause", ((ErrorInfo) cause).toJson());
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                String exmessage = "Error forming toString output.";

                try {
                    exmessage = toJson().toString(2);
                } catch (JSONException unused) {
                }

                return exmessage;
            default:
                return super.toString();
        }
    }

    public ErrorInfo(TestingClient tw, int i, Consumer consumer, Runnable runnable) {
        this.mode = 0;
        this.code = i;
        this.message = consumer;
        this.domain = runnable;
        this.cause = tw;
    }

}
