package belnonor.galdatia.Collage.ModelClass;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pattern list the content server sends: categories (Datum), each with its patterns.
 */
public class Model_PatternItem implements Serializable {
    public ArrayList<Datum> data;

    public static class Datum implements Serializable {
        public String cId;
        public String category;
        public String thumb;
        public ArrayList<Pattern> pattern;

        public static class Pattern implements Serializable {
            public String id;
            public String cId;
            public String thumb;
        }
    }
}
