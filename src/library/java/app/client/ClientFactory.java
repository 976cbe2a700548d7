/*
 * Declares a builder whose subclasses create an ApiClient from a context, looper, configuration,
 * options and connection listeners.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ConnectionFailureListener;
import app.api.ConnectionListener;
import app.apibuilder.ClientBuilder;
import app.common.ClientConfig;

public abstract class ClientFactory extends ClientBuilder {
    /**
     * Subclasses supply the construction; the connection and failure listeners are passed in for
     * the new client's connection events.
     */
    public abstract ApiClient createClient(Context context, Looper looper, ClientConfig config, Object options, ConnectionListener connectionListener, ConnectionFailureListener failureListener);
}
