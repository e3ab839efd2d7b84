package belnonor.galdatia.Collage.ModelClass;

import android.graphics.Matrix;

import java.io.Serializable;

/**
 * What a decoration (sticker or text) saves: where it sits on the saved image.
 */
public class Model_BaseData implements Serializable {
    public Model_MyMatrix imageSaveMatrix;

    public void setImageSaveMatrix(Matrix matrix) {
        this.imageSaveMatrix = new Model_MyMatrix(matrix);
    }
}
