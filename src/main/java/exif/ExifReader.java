package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a photo's EXIF orientation from its stream (android.media.ExifInterface).
 */
public class ExifReader {
    public final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    /** The orientation tag, or fallback when the photo has none. */
    public int readOrientation(int fallback) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, fallback);
    }
}
