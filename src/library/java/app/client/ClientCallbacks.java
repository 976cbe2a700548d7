/*
 * Defines a client interface that adds a release step to ApiClient.
 */
package app.client;

import app.api.ApiClient;

public interface ClientCallbacks extends ApiClient {
    void release();
}
