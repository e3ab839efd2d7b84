// Stand-in for Play Core's review result receiver.
package app.reviewflow;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the review flow's task when the review screen reports back, whatever the result. */
public final class ReviewReceiver extends ResultReceiver {
    public final TaskCompletionSource tcs;

    public ReviewReceiver(Handler handler, TaskCompletionSource tcs) {
        super(handler);
        this.tcs = tcs;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        tcs.trySetResult(null);
    }
}
