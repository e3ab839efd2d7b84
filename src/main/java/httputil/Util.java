package httputil;

/** Constants of the HTTP client. */
public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /** Prefix of the names of the client's threads. */
    public static final String THREAD_NAME_PREFIX = "HttpClient";

    private Util() { }
}
