package app.request;

import com.bumptech.glide.load.Options;

/** The Glide options a transform is applied with. Glide's Options is final, so this holds it. */
public final class RequestOptions {
    public final Options options;

    public RequestOptions(Options options) {
        this.options = options;
    }
}
