package models;

import com.bumptech.glide.load.model.UriLoader;

/**
 * Loads file, content and android.resource Uris with Glide's UriLoader.
 */
public final class UriModelLoader extends Loader {
    public UriModelLoader(UriFetcherFactory factory) {
        super(new UriLoader(factory));
    }
}
