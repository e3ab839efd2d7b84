// Stand-in for androidx.multidex.MultiDex, not served here.
package t0;

import android.content.Context;

import java.io.File;

/**
 * b is true once the secondary dex files are on the class path. ART (every VM this app runs on)
 * loads all classes*.dex of the APK itself, so installing only has to confirm that.
 */
public final class MultiDex {
    public static boolean b;

    public static void b(Context context, File sourceApk, File dataDir) {
        String vm = System.getProperty("java.vm.version");
        boolean vmMultidex = false;
        if (vm != null) {
            try {
                vmMultidex = Integer.parseInt(vm.split("\\.")[0]) >= 2;
            } catch (NumberFormatException ignored) {
            }
        }
        // Older VMs would need the secondary dex files extracted from sourceApk; none runs this app.
        b = vmMultidex;
    }
}
