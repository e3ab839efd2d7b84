package S;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import Q1.InsetsAnimationBounds;

/**
 * A view's window-insets animation callback. h tells the callbacks of a view and of every view
 * under it that an animation starts, with its bounds.
 */
public abstract class InsetsAnimationCallback {
    public static final WeakHashMap<View, InsetsAnimationCallback> callbacks = new WeakHashMap<>();

    public abstract void onStart(View view, InsetsAnimationBounds bounds);

    public static void h(View view, InsetsAnimationBounds bounds) {
        InsetsAnimationCallback callback = callbacks.get(view);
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
