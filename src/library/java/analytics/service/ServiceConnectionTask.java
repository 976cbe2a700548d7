/*
 * Installs a newly bound MeasurementService on the connection's client. Both kinds do the same
 * work and differ only in log level and message.
 */
package analytics.service;

public final class ServiceConnectionTask implements Runnable {

    public final int kind;
    public final MeasurementService service;

    public final RemoteConnection connection;

    public ServiceConnectionTask(RemoteConnection remoteConnection, MeasurementService measurementService, int i) {
        this.kind = i;
        this.service = measurementService;
        this.connection = remoteConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        RemoteConnection connection = this.connection;
        MeasurementService service = this.service;
        switch (kind) {
            case 0:
                // Under the connection's lock, connecting is cleared first, so the connect attempt
                // counts as finished even when nothing changes. A service is installed only when
                // the client is not already connected, so a repeated callback leaves a live
                // service alone.
                synchronized (connection) {
                    connection.connecting = false;
                    if (!connection.client.isConnected()) {
                        connection.client.logger().verbose.log("Connected to service");
                        ServiceClient client = connection.client;
                        // checkThread runs before any client state changes. The service is
                        // assigned before refresh and drainQueue, so the queued work runs with it
                        // in place.
                        client.checkThread();
                        client.service = service;
                        client.refresh();
                        client.drainQueue();
                    }
                }
                return;
            default:
                // Same steps as kind 0; only the log message and level differ.
                synchronized (connection) {
                    connection.connecting = false;
                    if (!connection.client.isConnected()) {
                        connection.client.logger().debug.log("Connected to remote service");
                        ServiceClient client2 = connection.client;
                        client2.checkThread();
                        client2.service = service;
                        client2.refresh();
                        client2.drainQueue();
                    }
                }
                return;
        }
    }
}
