package g;

/**
 * The picker's "images only" media type; a is the one instance.
 */
public final class ImagesOnly {
    public static final ImagesOnly a = new ImagesOnly();

    /** The MIME type the picker asks the system for. */
    public String mimeType() {
        return "image/*";
    }
}
