package belnonor.galdatia.Collage.ModelClass;

import java.io.Serializable;

/**
 * One sticker, overlay, texture or border pack entry as the content server lists it.
 */
public class Model_Sticker implements Serializable {
    public String id;
    public String name;
    public String link;
    public String banner;
    public String total;
    public String inApp;
}
