// Stand-in for Play Core's app-update requests, under the name the code uses.
package u3;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.install.InstallException;
import v3.m_2;

/**
 * A store request run on the connection's thread. Kind 0 asks for update info, kind 1 completes a
 * downloaded update, kind 2 runs another request once the connection is there.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final TaskCompletionSource tcs;
    public final Object arg;
    public final int kind;

    /** Update info for packageName. */
    public g_2(k service, TaskCompletionSource tcs, String packageName, TaskCompletionSource result) {
        this(service, tcs, (Object) packageName, 0);
    }

    /** Completes the update (kind 1), or runs request (kind 2) on connection. */
    public g_2(Object owner, TaskCompletionSource tcs, TaskCompletionSource result, Object arg, int kind) {
        this(owner, tcs, arg, kind);
    }

    public g_2(Object owner, TaskCompletionSource tcs, Object arg, int kind) {
        this.owner = owner;
        this.tcs = tcs;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 2) {
                ((g_2) arg).run();
            } else if (kind == 1) {
                tcs.trySetException(new InstallException(((k) owner).a.completeUpdate((String) arg)));
            } else {
                m_2 connection = ((k) owner).a;
                tcs.trySetResult(connection.requestUpdateInfo((String) arg));
            }
        } catch (Exception e) {
            k.e.j("onError(%s)", new Object[]{e});
            tcs.trySetException(e);
        }
    }
}
