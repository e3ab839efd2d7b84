// Stand-in for Play Core's install-state listener registry, under the name the code uses.
package u3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import A3.f_2;
import app.events.ActivityHolder;

/**
 * Install-state listeners (d). While any is registered, a receiver listens for the store's
 * install-status broadcast; status 11 (downloaded) has the listener's home screen offer Install.
 */
public final class c_2 extends BroadcastReceiver {
    public static final String ACTION = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    public final f_2 a = new f_2("AppUpdateListenerRegistry");
    public final Set<Object> d = new HashSet<>();
    public final Context context;
    public boolean registered;

    public c_2(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Registers the receiver when listeners exist, unregisters it when none are left. */
    public synchronized void a() {
        if (!d.isEmpty() && !registered) {
            // The store is another app, so from API 33 the receiver must be exported to hear it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(this, new IntentFilter(ACTION));
            }
            registered = true;
        } else if (d.isEmpty() && registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        int status = intent.getIntExtra("install.status", 0);
        a.j("ListenerRegistryBroadcastReceiver.onReceive: %d", new Object[]{status});
        Object[] listeners;
        synchronized (this) {
            listeners = d.toArray();
        }
        for (Object listener : listeners) {
            if (status == 11 && listener instanceof ActivityHolder) {
                ((ActivityHolder) listener).activity.showInstallSnackbar();
            }
        }
    }
}
