package options;

import com.bumptech.glide.load.Options;

/**
 * The Glide Options a load or an encode runs with.
 */
public final class RequestOptions {
    public final Options options;

    public RequestOptions(Options options) {
        this.options = options;
    }
}
