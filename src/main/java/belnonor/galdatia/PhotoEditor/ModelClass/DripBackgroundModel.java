package belnonor.galdatia.PhotoEditor.ModelClass;

/**
 * Entries of the content server's drip background list. Paths arrive already prefixed with the
 * server's base URL.
 */
public class DripBackgroundModel {
    /** One background: its picture and thumbnail. */
    public static class Datum {
        public String id;
        public String background_data;
        public String background_thumb;
    }
}
