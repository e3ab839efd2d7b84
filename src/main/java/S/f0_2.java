package S;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import Q1.e_2;

/**
 * A view's window-insets animation callback. h tells the callbacks of a view and of every view
 * under it that an animation starts, with its bounds.
 */
public abstract class f0_2 {
    public static final WeakHashMap<View, f0_2> callbacks = new WeakHashMap<>();

    public abstract void onStart(View view, e_2 bounds);

    public static void h(View view, e_2 bounds) {
        f0_2 callback = callbacks.get(view);
        if (callback != null) {
            callback.onStart(view, bounds);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                h(group.getChildAt(i), bounds);
            }
        }
    }
}
