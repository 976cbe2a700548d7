/*
 * Immutable value for a session: its id, the first session's id, its index and its start
 * timestamp, with equals, hashCode and toString over all four.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final int sessionIndex;
    public final long sessionStartTimestampUs;
    public final String firstSessionId;
    public final String sessionId;

    public SessionDetails(String sessionId, String firstSessionId, int i, long j) {
        // Both ids are checked for null at construction, so equals and hashCode can use them
        // without further checks.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = i;
        this.sessionStartTimestampUs = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SessionDetails)) {
            return false;
        } else {
            SessionDetails other = (SessionDetails) obj;
            // The first differing field, taken in sessionId, firstSessionId, sessionIndex,
            // timestamp order, returns false.
            return !Intrinsics.areEqual(this.sessionId, other.sessionId)
                ? false
                : !Intrinsics.areEqual(this.firstSessionId, other.firstSessionId)
                ? false
                : this.sessionIndex != other.sessionIndex
                ? false
                : this.sessionStartTimestampUs == other.sessionStartTimestampUs;
        }
    }

    public final int hashCode() {
        // Base-31 fold with sessionId highest: ((sid*31 + fid)*31 + index)*31 + Long.hashCode(ts),
        // wrapping on overflow; ids hashing to 1 and 2 with index 0 and timestamp 0 give
        // (33*31+0)*31+0 = 31713.
        return Long.hashCode(this.sessionStartTimestampUs)
            + (Integer.hashCode(this.sessionIndex) + (this.firstSessionId.hashCode() + (this.sessionId.hashCode() * 31)) * 31) * 31;
    }

    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ')';
    }
}
