/*
 * Builds a session flow for one Context when constructed. It reads a data store through the shared
 * sessionDataStore and the first SessionSettings delegated property, then wraps that flow first
 * with a CorruptionHandler and then with this coordinator. Finally it hands a new SessionCollector
 * to a scope made from the given coroutine context. currentSession starts empty and is held in an
 * AtomicReference.
 */
package app.session;

import android.content.Context;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.concurrent.atomic.AtomicReference;

import v4.g_2;

public final class SessionCoordinator implements SessionRepository {
    public static final SessionSettings settings = new SessionSettings();
    public static final V.c_2 sessionDataStore = a.a_2.C(DispatcherProvider.io, new T3.c_2(SessionDefaults.instance));
    public final Context appContext;
    public final l4.i_2 backgroundContext;
    public final AtomicReference currentSession;
    public final g2_2 sessionFlow;

    public SessionCoordinator(Context context, l4.i_2 coroutineContext) {
        g_2.e(context, "context");
        this.appContext = context;
        this.backgroundContext = coroutineContext;
        this.currentSession = new AtomicReference();
        settings.getClass();
        A4.c_2 property = SessionSettings.delegatedProperties[0];
        I4.e_2 dataFlow = ((T.g_2) sessionDataStore.a(context, property)).b();
        CorruptionHandler corruptionHandler = new CorruptionHandler(3, null);
        g2_2 mappedFlow = new g2_2(dataFlow, corruptionHandler, 10, false);
        // sessionFlow is assigned before the next step, so it is already set when the
        // SessionCollector is built from this.
        this.sessionFlow = new g2_2(mappedFlow, this, 26, false);
        F4.z_2.l(F4.z_2.a(coroutineContext), null, new SessionCollector(this, null), 3);
    }
}
