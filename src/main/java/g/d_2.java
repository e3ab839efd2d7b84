package g;

/**
 * The picker's "images only" media type; a is the one instance.
 */
public final class d_2 {
    public static final d_2 a = new d_2();

    /** The MIME type the picker asks the system for. */
    public String mimeType() {
        return "image/*";
    }
}
