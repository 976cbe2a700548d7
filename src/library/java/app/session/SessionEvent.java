/*
 * Immutable value pairing an event type with session and application info; equals, hashCode and
 * toString cover all three fields.
 */
package app.session;

import v4.g_2;

public final class SessionEvent {
    public final ApplicationInfo applicationInfo;
    public final EventType eventType;
    public final SessionInfo sessionData;

    public SessionEvent(EventType eventType, SessionInfo sessionInfo, ApplicationInfo applicationInfo) {
        g_2.e(eventType, "eventType");
        this.eventType = eventType;
        this.sessionData = sessionInfo;
        this.applicationInfo = applicationInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SessionEvent)) {
            return false;
        } else {
            SessionEvent other = (SessionEvent) obj;
            // eventType is compared by reference with !=, and the other two fields are compared
            // through g_2.a; the first mismatch returns false.
            return this.eventType != other.eventType
                ? false
                : !g_2.a(this.sessionData, other.sessionData)
                ? false
                : g_2.a(this.applicationInfo, other.applicationInfo);
        }
    }

    public final int hashCode() {
        // Equals (eventType.hashCode()*31 + sessionData.hashCode())*31 +
        // applicationInfo.hashCode() in int arithmetic, so overflow wraps; for hashes 1, 2 and 3
        // it gives (31+2)*31+3 = 1026.
        return this.applicationInfo.hashCode() + (this.sessionData.hashCode() + (this.eventType.hashCode() * 31)) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SessionEvent(eventType=");
        builder.append(this.eventType);
        builder.append(", sessionData=");
        builder.append(this.sessionData);
        builder.append(", applicationInfo=");
        builder.append(this.applicationInfo);
        builder.append(')');
        return builder.toString();
    }
}
