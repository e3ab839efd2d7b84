package models;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ResourceLoader;

/**
 * Loads resource ids (through their android.resource Uri) or file:///android_asset Uris with
 * Glide's ResourceLoader and AssetUriLoader.
 */
public final class ResourceModelLoader extends Loader {
    public ResourceModelLoader(Resources resources, Loader uriLoader) {
        super(new ResourceLoader(resources, uriLoader));
    }

    public ResourceModelLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
        super(new AssetUriLoader(assets, factory));
    }
}
