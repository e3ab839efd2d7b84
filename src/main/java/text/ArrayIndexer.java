package text;

/** String building shortcuts. */
public final class ArrayIndexer {
    private ArrayIndexer() { }

    /** A builder that starts with text, ready for more to be appended. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
