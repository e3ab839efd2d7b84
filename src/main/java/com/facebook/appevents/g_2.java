package com.facebook.appevents;

import androidx.core.util.Preconditions;

/** AndroidX Preconditions under the short name the callers use. */
public final class g_2 {
    /** Throws NullPointerException with message when value is null. */
    public static <T> T c(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** Throws IllegalArgumentException with message when condition is false. */
    public static void a(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }
}
