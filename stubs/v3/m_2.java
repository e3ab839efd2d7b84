// Stand-in for Play Core's connection to the Play Store service, under the name the code uses. The
// store here knows no newer version of any app: no update is available, none is downloaded.
package v3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import app.update.UpdateInfo;

/** The store connection: requests run on its own thread (a()); the store answers them. */
public final class m_2 {
    public final Context context;
    public Handler handler;

    public m_2(Context context) {
        this.context = context;
    }

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore-AppUpdateService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** The store's answer for packageName: the installed version is the newest it has. */
    public UpdateInfo requestUpdateInfo(String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.packageName = packageName;
        updateInfo.availableVersionCode = info.versionCode;
        updateInfo.availability = 1;
        updateInfo.installStatus = 0;
        return updateInfo;
    }

    /** Error code for completing an update: -7, no downloaded update is present. */
    public int completeUpdate(String packageName) {
        return -7;
    }
}
