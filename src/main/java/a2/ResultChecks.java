package a2;

/** Kotlin Result helpers under the name the code uses. */
public final class ResultChecks {
    /** Rethrows the exception a resumed result carries, if it is a failure. */
    public static void o(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
