package androidx.fragment.app;

/** String-building helper. */
public final class StringAppender {
    /** Appends two more parts to a builder and returns the whole text. */
    public static String j(StringBuilder builder, String part, String end) {
        return builder.append(part).append(end).toString();
    }
}
