package text;

/**
 * String joins for cache file names.
 */
public final class LayoutUtils {
    /** prefix(".temp", ".json") gives ".temp.json". */
    public static String prefix(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
