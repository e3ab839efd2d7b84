// Stand-in for Play Core's ReviewManager base: the handler review results are delivered on.
package app.review;

import android.os.Handler;
import android.os.Looper;

/** Review results come back on the main thread. */
public class ReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
