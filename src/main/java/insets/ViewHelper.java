package insets;

import java.util.WeakHashMap;

/**
 * Per-view state kept by the inset helpers, weakly keyed so detached views can be collected.
 */
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
