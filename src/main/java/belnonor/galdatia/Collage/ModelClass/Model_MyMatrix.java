package belnonor.galdatia.Collage.ModelClass;

import android.graphics.Matrix;

import java.io.Serializable;

/**
 * A Matrix that can be saved with its decoration: the nine values travel when serialized.
 */
public class Model_MyMatrix extends Matrix implements Serializable {
    public float[] values = new float[9];

    public Model_MyMatrix() {
    }

    public Model_MyMatrix(Matrix matrix) {
        super(matrix);
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        getValues(values);
        out.defaultWriteObject();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        setValues(values);
    }
}
