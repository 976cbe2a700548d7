/*
 * Immutable record of one session event: session and first-session ids, index, event timestamp,
 * data collection status, installation id and authentication token. equals, hashCode and toString
 * each cover all seven fields in the same order.
 */
package app.session;

import v4.g_2;

public final class SessionInfo {
    public final long eventTimestampUs;
    public final int sessionIndex;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;
    public final String firstSessionId;
    public final String sessionId;
    public final DataCollectionStatus dataCollectionStatus;

    /**
     * The unnamed i and j are the session index and the event timestamp, stored as sessionIndex
     * and eventTimestampUs.
     */
    public SessionInfo(String sessionId, String firstSessionId, int i, long j, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        g_2.e(sessionId, "sessionId");
        g_2.e(firstSessionId, "firstSessionId");
        g_2.e(firebaseAuthenticationToken, "firebaseAuthenticationToken");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = i;
        this.eventTimestampUs = j;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SessionInfo)) {
            return false;
        } else {
            SessionInfo other = (SessionInfo) obj;
            // Fields are checked in constructor-parameter order; the two primitives compare with
            // != and the rest through g_2.a, and the first difference returns false.
            return !g_2.a(this.sessionId, other.sessionId)
                ? false
                : !g_2.a(this.firstSessionId, other.firstSessionId)
                ? false
                : this.sessionIndex != other.sessionIndex
                ? false
                : this.eventTimestampUs != other.eventTimestampUs
                ? false
                : !g_2.a(this.dataCollectionStatus, other.dataCollectionStatus)
                ? false
                : !g_2.a(this.firebaseInstallationId, other.firebaseInstallationId)
                ? false
                : g_2.a(this.firebaseAuthenticationToken, other.firebaseAuthenticationToken);
        }
    }

    public final int hashCode() {
        // Folds the seven hashes as a base-31 polynomial with sessionId highest:
        // ((((((sid*31+fid)*31+index)*31+ts)*31+status)*31+installId)*31+token), wrapping on int
        // overflow. Integer.hashCode(i) is i itself and Long.hashCode(v) is (int)(v ^ (v >>> 32)),
        // so a timestamp of 1 contributes 1.
        return this.firebaseAuthenticationToken.hashCode() + ((this.firebaseInstallationId.hashCode() + ((this.dataCollectionStatus.hashCode() + ((Long.hashCode(this.eventTimestampUs) + (Integer.hashCode(this.sessionIndex) + (this.firstSessionId.hashCode() + (this.sessionId.hashCode() * 31)) * 31) * 31) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The output reads SessionInfo(sessionId=..., firstSessionId=..., ...), with every field
        // in the same order as equals.
        StringBuilder builder = new StringBuilder("SessionInfo(sessionId=");
        builder.append(this.sessionId);
        builder.append(", firstSessionId=");
        builder.append(this.firstSessionId);
        builder.append(", sessionIndex=");
        builder.append(this.sessionIndex);
        builder.append(", eventTimestampUs=");
        builder.append(this.eventTimestampUs);
        builder.append(", dataCollectionStatus=");
        builder.append(this.dataCollectionStatus);
        builder.append(", firebaseInstallationId=");
        builder.append(this.firebaseInstallationId);
        builder.append(", firebaseAuthenticationToken=");
        builder.append(this.firebaseAuthenticationToken);
        builder.append(')');
        return builder.toString();
    }
}
