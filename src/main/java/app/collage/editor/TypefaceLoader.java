/*
 * Loads typefaces from assets by path and keeps them in a static table; the lookup and the load
 * both happen under the table's lock.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public abstract class TypefaceLoader {

    public static final Hashtable cache = new Hashtable();

    public static Typeface getTypeface(Context context, String str) {
        Typeface typeface;
        Hashtable hashtable = cache;
        synchronized (hashtable) {
            if (str == null || str.length() == 0 || str.compareTo("") == 0) {
                typeface = null;
            } else {
                if (!hashtable.containsKey(str)) {
                    // A failed load is ignored and nothing is stored, so this call returns null
                    // and the next call tries again.
                    try {
                        cache.put(str, Typeface.createFromAsset(context.getAssets(), str));
                    } catch (Exception ignored) {
                    }
                }
                typeface = (Typeface) cache.get(str);
            }
        }
        return typeface;
    }
}
