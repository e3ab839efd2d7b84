package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A fragment manager that provides items for a toolbar's menu. of(toolbar) lists the providers of
 * a toolbar; a.s(menu) lets the manager's fragments prepare the menu before it shows.
 */
public final class ToolbarMenuProviders {
    /** The fragment manager behind a provider. */
    public static final class Host {
        public final FragmentManager manager;

        public Host(FragmentManager manager) {
            this.manager = manager;
        }

        public boolean s(Object menu) {
            return manager.dispatchPrepareOptionsMenu((Menu) menu);
        }

        /** Lets the manager's fragments handle a picked menu item; true when one did. */
        public boolean o(MenuItem item) {
            return manager.dispatchOptionsItemSelected(item);
        }
    }

    private static final WeakHashMap<View, CopyOnWriteArrayList<ToolbarMenuProviders>> providers = new WeakHashMap<>();
    public final Host a;

    public ToolbarMenuProviders(FragmentManager manager) {
        this.a = new Host(manager);
    }

    public static synchronized CopyOnWriteArrayList<ToolbarMenuProviders> of(View toolbar) {
        return providers.computeIfAbsent(toolbar, key -> new CopyOnWriteArrayList<>());
    }
}
