package viewsupport;

import java.util.WeakHashMap;

import insets.ViewHelper;

/**
 * The per-view state map of insets.ViewHelper under the name the scroll helpers use.
 */
public final class ViewRegistry {
    public static final WeakHashMap registry = ViewHelper.viewMap;
}
