// Stand-in for the Facebook SDK's singleton (not served): a is the one instance.
package com.facebook;

/** The SDK instance the app reads before logging an event. */
public final class t_2 {
    public static final t_2 a = new t_2();
}
