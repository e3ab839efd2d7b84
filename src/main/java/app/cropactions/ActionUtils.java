package app.cropactions;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Image actions of the crop dialog: 1 mirrors the picture left to right, 2 top to bottom.
 */
public final class ActionUtils {
    public static void applyAction(CropImageView cropView, int action) {
        Bitmap source = cropView.source;
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(action == 1 ? -1.0F : 1.0F, action == 1 ? 1.0F : -1.0F);
        cropView.setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }
}
