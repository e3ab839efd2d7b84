package w0;

/** String joining used when building error texts. */
public final class StringJoin {
    public static String k(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
