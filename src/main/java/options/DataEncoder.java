package options;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes loaded data to a cache file (Glide's Encoder); true when the file was written.
 */
public interface DataEncoder extends Encoder {
    boolean encode(Object data, File file, RequestOptions options);

    @Override
    default boolean encode(Object data, File file, Options options) {
        return encode(data, file, new RequestOptions(options));
    }
}
