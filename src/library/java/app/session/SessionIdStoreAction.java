/*
 * Stores one session id into a preferences object under ProcessSessions.sessionKey. k makes a
 * fresh action bound to the given preferences, and h runs k and then the body n on that copy
 * before returning j4.l_2.a.
 */
package app.session;

public final class SessionIdStoreAction extends n4.h implements u4.p_2 {

    public Object preferences;
    public final String sessionId;

    public SessionIdStoreAction(String str, l4.d continuation) {
        super(2, continuation);
        this.sessionId = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SessionIdStoreAction action = (SessionIdStoreAction) k((W.b_2) obj, (l4.d) obj2);
        j4.l_2 unit = j4.l_2.a;
        action.n(unit);
        return unit;
    }

    @Override
    public final l4.d k(Object obj, l4.d continuation) {
        // A new instance per call keeps each run's preferences separate from this template's.
        SessionIdStoreAction action = new SessionIdStoreAction(this.sessionId, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object n(Object obj) {
        m4.a_2 suspended = m4.a_2.COROUTINE_SUSPENDED;
        k4.t_2.w(obj);
        W.b_2 mutablePreferences = (W.b_2) this.preferences;
        mutablePreferences.getClass();
        W.e_2 key = ProcessSessions.sessionKey;
        String str = this.sessionId;
        v4.g_2.e(key, "key");
        // Hands the key and the captured sessionId to the preferences object.
        mutablePreferences.b(key, str);
        return j4.l_2.a;
    }
}
