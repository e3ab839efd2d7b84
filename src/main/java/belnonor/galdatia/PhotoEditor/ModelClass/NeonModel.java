package belnonor.galdatia.PhotoEditor.ModelClass;

import java.util.ArrayList;

/**
 * The neon editor's categories from the content server: each category holds neon items drawn in
 * front of and behind the person.
 */
public class NeonModel {
    /** One category (one tab) of neon items. */
    public static class Datum {
        public String category_name;
        public ArrayList<SubDatum> cat_array;
    }

    /** One neon item: thumbnail, front image and back image. */
    public static class SubDatum {
        public String id;
        public String thumb;
        public String front;
        public String back;
    }
}
