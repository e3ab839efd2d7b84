// Stand-in for Play Core's in-app update component provider, under the name the code uses.
package F1;

import android.content.Context;

import u3.e_2;
import u3.k;

/** Kind 7 provides the app-update manager for a context; zza() makes it once and keeps it. */
public final class f_2 {
    public final Context context;
    public final int kind;
    public e_2 manager;

    public f_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public synchronized Object zza() {
        if (manager == null) {
            manager = new e_2(new k(context), context);
        }
        return manager;
    }
}
