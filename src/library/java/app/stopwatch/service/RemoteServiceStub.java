/*
 * Passes the binder, string and integer unchanged to the superclass constructor and adds the
 * ServiceInterface type.
 */
package app.stopwatch.service;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E;

public final class RemoteServiceStub extends E implements ServiceInterface {
    public RemoteServiceStub(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
