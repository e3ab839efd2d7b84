package models;

import com.bumptech.glide.load.model.ByteArrayLoader;

/**
 * Loads byte[] models with Glide's ByteArrayLoader, converting them as the config says.
 */
public final class CompositeLoader extends Loader {
    public final int kind;

    public CompositeLoader(LoaderConfig config, int kind) {
        super(new ByteArrayLoader(config));
        this.kind = kind;
    }
}
