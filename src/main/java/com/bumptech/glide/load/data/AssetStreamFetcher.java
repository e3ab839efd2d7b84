package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * Glide's StreamAssetPathFetcher: opens an asset path as an InputStream.
 */
public class AssetStreamFetcher extends StreamAssetPathFetcher {
    public final int kind;

    public AssetStreamFetcher(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }
}
