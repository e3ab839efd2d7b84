package b1;

import android.content.Context;

import androidx.work.impl.utils.PackageManagerHelper;

/**
 * Stands for WorkManager's PackageManagerHelper: a turns a receiver component on or off.
 * The constraint proxies are named by class name, since their outer class is not public.
 */
public final class ComponentEnabler {
    public static void a(Context context, String componentClass, boolean enabled) {
        try {
            PackageManagerHelper.setComponentEnabled(context, Class.forName(componentClass), enabled);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
