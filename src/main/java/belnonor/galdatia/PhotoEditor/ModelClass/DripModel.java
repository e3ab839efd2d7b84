package belnonor.galdatia.PhotoEditor.ModelClass;

/**
 * Entries of the content server's drip, background and frame lists. Paths arrive already prefixed
 * with the server's base URL.
 */
public class DripModel {
    /** One drip style, background or frame. */
    public static class Datum {
        public String id;
        public String effect_data;
        public String effect_thumb;
        public String background_data;
        public String background_thumb;
    }
}
