/*
 * Holds an image's file path and its bucketId, both fixed at construction; only the path has a
 * getter.
 */
package belnonor.galdatia.Collage.ModelClass;

/**
 * One image of the device gallery.
 */
public class Model_MediaBean {
    public final String originalPath;
    public final String bucketId;

    public Model_MediaBean(String originalPath, String bucketId) {
        this.originalPath = originalPath;
        this.bucketId = bucketId;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
