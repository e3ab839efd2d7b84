/*
 * A value holder for an image bucket's id, name, cover path, image count and orientation, whose
 * identity rests on the bucket id alone.
 */
package belnonor.galdatia.Collage.ModelClass;

import android.text.TextUtils;

public class Model_BucketBean {
    private String bucketId;
    private String bucketName;
    private String cover;
    private int imageCount;
    private int orientation;

    @Override
    public boolean equals(Object obj) {
        // Only the bucket id is compared, through TextUtils.equals, so two beans with null ids are
        // equal whatever their names, covers or counts.
        return obj != null && (obj instanceof Model_BucketBean) && TextUtils.equals(((Model_BucketBean) obj).getBucketId(), getBucketId());
    }

    @Override
    public int hashCode() {
        // This agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
        return this.bucketId == null ? 0 : this.bucketId.hashCode();
    }

    public String getBucketId() {
        return this.bucketId;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public String getCover() {
        // A missing cover comes back as an empty string, so callers never receive null.
        if (this.cover == null) {
            return "";
        }
        return this.cover;
    }

    public int getImageCount() {
        return this.imageCount;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
