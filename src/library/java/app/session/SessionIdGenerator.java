/*
 * Produces a session id once, at construction, from a UUID source, and keeps a clock, a session
 * index and a current-session slot beside it.
 */
package app.session;

import java.util.Locale;
import java.util.UUID;

import v4.g_2;

public final class SessionIdGenerator {
    public SessionDetails currentSession;
    public final SessionClock clock;
    public final u4.a_2 uuidGenerator;
    public final String sessionId;
    public int sessionIndex;

    public SessionIdGenerator() {
        this.clock = SessionClock.instance;
        this.uuidGenerator = RandomUuidFunction.instance;
        // Must follow the uuidGenerator assignment, since generateSessionId reads that field.
        this.sessionId = generateSessionId();
        // The index starts at -1 and currentSession is left null.
        this.sessionIndex = -1;
    }

    /** Generates a new session id from a random UUID, without dashes and in lower case. */
    public final String generateSessionId() {
        String uuid = ((UUID) this.uuidGenerator.b()).toString();
        g_2.d(uuid, "uuidGenerator().toString()");
        // A 36-character UUID string with four dashes becomes 32 characters.
        String withoutDashes = C4.l_2.L(uuid, "-", "");
        Locale locale = Locale.ROOT;
        String lowerCase = withoutDashes.toLowerCase(locale);
        g_2.d(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }
}
