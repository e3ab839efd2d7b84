package b6;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks under the names the code uses. */
public final class IntrinsicChecks {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A value read from Java that Kotlin declared non-null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A non-null parameter. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
