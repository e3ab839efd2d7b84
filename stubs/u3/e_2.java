// Stand-in for Play Core's AppUpdateManager, under the name the code uses.
package u3;

import android.content.Context;

import app.events.ActivityHolder;

/** The app-update manager: a the store service, b the install-state listeners, c the context. */
public final class e_2 {
    public final k a;
    public final c_2 b;
    public final Context c;

    public e_2(k service, Context context) {
        this.a = service;
        this.c = context;
        this.b = new c_2(context);
    }

    /** Unregisters an install-state listener. */
    public synchronized void a(ActivityHolder listener) {
        synchronized (b) {
            b.a.j("unregisterListener", null);
            b.d.remove(listener);
            b.a();
        }
    }
}
