package app.text;

/** The hexadecimal digits, for writing bytes as text. */
public final class CharArrayHolder {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
