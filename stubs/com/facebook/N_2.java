// Stand-in for a state check of the Facebook SDK (not served): whether the SDK was initialized,
// which here only happens when something sets it up.
package com.facebook;

/** b() tells whether the SDK is initialized, so its events may be logged. */
public final class N_2 {
    public static volatile boolean initialized;

    public static boolean b() {
        return initialized;
    }
}
