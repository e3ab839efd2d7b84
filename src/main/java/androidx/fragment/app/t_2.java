package androidx.fragment.app;

/** String-building helper under a short name. */
public final class t_2 {
    /** Appends two more parts to a builder and returns the whole text. */
    public static String j(StringBuilder builder, String part, String end) {
        return builder.append(part).append(end).toString();
    }
}
