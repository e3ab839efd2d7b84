package app.compat;

import java.util.WeakHashMap;

/** Per-view state kept while a view lives (weak keys, so views are not held). */
public final class ViewRegistry {
    public static final WeakHashMap cache = new WeakHashMap();
}
