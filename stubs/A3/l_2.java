// Stand-in for Play Core's connection to the Play Store review service, under the name the code
// uses. The store here never shows a review card: its review info is a no-op, so the flow
// completes without a dialog.
package A3;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.reviewflow.ReviewInfo;

/** Review service connection: e the open requests (under lock f), k the request count. */
public final class l_2 {
    public final f_2 b = new f_2("ReviewService");
    public final Set<TaskCompletionSource> e = new HashSet<>();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();
    public Handler handler;

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore-ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** The store's review info for packageName. */
    public ReviewInfo requestReviewFlow(String packageName) {
        ReviewInfo info = new ReviewInfo();
        info.noOp = true;
        return info;
    }

    /** A request is over: forget it, and drop the connection once none is open. */
    public void finish(TaskCompletionSource tcs) {
        synchronized (f) {
            e.remove(tcs);
            if (k.decrementAndGet() <= 0) {
                k.set(0);
                b.j("Unbind from service.", null);
            }
        }
    }
}
