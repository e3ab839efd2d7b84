// Stand-in for Play Core's AppUpdateInfo, under the name the code uses.
package app.update;

import android.app.PendingIntent;

/**
 * The store's answer about an app: availability 1 none, 2 available, 3 in progress; installStatus
 * 11 is downloaded. The update intent exists only when an update is available.
 */
public final class UpdateInfo {
    public String packageName;
    public int availableVersionCode;
    public int availability;
    public int installStatus;
    public boolean flowStarted;
    public PendingIntent updateIntent;

    public PendingIntent intentFor(UpdateType type) {
        return availability == 2 && type.allowed ? updateIntent : null;
    }
}
