package sessions;

import android.util.Log;

/**
 * Hears whether a reported event could be scheduled; kind 7 (session reports) logs a failure, as
 * a lost report only costs statistics.
 */
public final class CompleteListener {
    public final int kind;

    public CompleteListener(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            Log.w("FirebaseSessions", "Session event not sent", error);
        }
    }
}
