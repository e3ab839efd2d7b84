/*
 * Decodes a picture file at a power-of-two sample size and, when applyExif is set, returns a copy
 * turned by its EXIF orientation. A failed decode returns null. The first pass reads only the
 * bounds, so the full-size picture is never loaded just to measure it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Decodes a picture file no larger than needed: halved until it fits reqWidth x reqHeight, and,
 * when asked, turned upright as its EXIF orientation says.
 */
public final class BitmapLoader {
    public static Bitmap loadScaled(String path, int reqHeight, int reqWidth, boolean applyExif) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The size doubles while both sides at the next size still reach the request; note that
        // reqHeight comes first. Example: a 4000x3000 file with both requests at 1000 stops at 2,
        // since 3000/4 is 750, and decodes at 2000x1500.
        while (options.outHeight / (sampleSize * 2) >= reqHeight && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !applyExif) {
            return bitmap;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain turns rotate. Mirrored orientations fall through to 0 and come
            // back unturned.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            // No readable EXIF: the picture stays as decoded.
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
