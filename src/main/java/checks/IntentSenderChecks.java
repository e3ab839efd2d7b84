/*
 * Static forwarders to Kotlin's Intrinsics null checks, each passing its value, and any name or
 * expression text, straight through; the private constructor blocks instances.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks: each throws NullPointerException naming what was null. */
public final class IntentSenderChecks {
    private IntentSenderChecks() { }

    public static void requireNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
