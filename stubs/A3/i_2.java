// Stand-in for Play Core's review requests, under the name the code uses.
package A3;

import com.google.android.gms.tasks.TaskCompletionSource;

import z3.e_2;

/** Kind 2 asks the store for review info; kind 0 connects, then runs the request in extra. */
public final class i_2 implements Runnable {
    public final Object owner;
    public final TaskCompletionSource tcs;
    public final Object extra;
    public final int kind;

    public i_2(Object owner, TaskCompletionSource tcs, Object extra, int kind) {
        this.owner = owner;
        this.tcs = tcs;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((l_2) owner).b.j("Initiate binding to the service.", null);
            ((i_2) extra).run();
            return;
        }
        e_2 manager = (e_2) owner;
        try {
            tcs.trySetResult(manager.a.requestReviewFlow(manager.b));
        } catch (RuntimeException e) {
            tcs.trySetException(e);
        }
    }
}
