package k0;

import java.io.IOException;
import java.io.InputStream;

import exif.ExifReader;

/**
 * ExifInterface under the short name the photo editor uses: c(fallback) is the orientation tag,
 * read by {@link ExifReader}.
 */
public final class ExifOrientationReader extends ExifReader {
    public ExifOrientationReader(InputStream stream) throws IOException {
        super(stream);
    }

    public int c(int fallback) {
        return readOrientation(fallback);
    }
}
