/*
 * Adapts Glide's AssetUriLoader.AssetFetcherFactory so that implementers only supply
 * createAssetFetcher. The default buildFetcher forwards both arguments unchanged, so Glide's asset
 * loading reaches the implementer's method.
 */
package models;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

/**
 * Makes the fetcher that opens an asset path (AssetUriLoader.AssetFetcherFactory).
 */
public interface AssetFetcherFactory extends AssetUriLoader.AssetFetcherFactory {
    DataFetcher createAssetFetcher(AssetManager assetManager, String path);

    @Override
    default DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return createAssetFetcher(assetManager, path);
    }
}
