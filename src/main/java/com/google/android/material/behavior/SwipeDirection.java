package com.google.android.material.behavior;

/**
 * Reads the swipe direction of a SwipeDismissBehavior, which the library keeps package-private
 * and offers no getter for.
 */
public final class SwipeDirection {
    public static int of(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
