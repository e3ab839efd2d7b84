/*
 * Immutable value holding one session id, with equality and hashing based on that id alone.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;


public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String str) {
        // A null id throws at construction, so hashCode can call sessionId.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(str, "sessionId");
        this.sessionId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        return Intrinsics.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
