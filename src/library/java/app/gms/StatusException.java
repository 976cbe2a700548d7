/*
 * An exception that carries a message. The Status constructor builds that message from the
 * status's q field, a colon, and its r field, or an empty string when r is null.
 */
package app.gms;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status0) {
        super(status0.q + ": " + (status0.r == null ? "" : status0.r));
    }
    public StatusException() {
        super();
    }

    public StatusException(String s) {
        super(s);
    }

    public StatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
