/*
 * Forwards lifecycle events to AppOpenManager: ON_START calls onResume, ON_STOP calls onStop, and
 * ON_PAUSE calls onPause. Other events and onAny dispatches do nothing. When a logger is given,
 * each call is made only if approveCall accepts its method name.
 */
package belnonor.galdatia.Ads.admob;

import E0.MethodCallsLogger;

import androidx.lifecycle.Lifecycle;

import app.ads.AppOpenManager;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onResume")) {
                target.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop")) {
                target.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause")) {
                target.onPause();
            }
        }
    }
}
