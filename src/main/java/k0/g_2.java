package k0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * ExifInterface under the short name the photo editor uses: c(fallback) is the orientation tag.
 */
public final class g_2 {
    public final ExifInterface exif;

    public g_2(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    public int c(int fallback) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, fallback);
    }
}
