// Stand-in for Play Core's ReviewInfo.
package app.reviewflow;

import android.app.PendingIntent;

/** The review card to show (confirmationIntent); noOp means there is none to show. */
public final class ReviewInfo extends ReviewResult {
    public PendingIntent confirmationIntent;
    public boolean noOp;
}
