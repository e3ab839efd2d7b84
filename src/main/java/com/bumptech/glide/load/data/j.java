package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * Glide's StreamAssetPathFetcher under its short name: opens an asset path as an InputStream.
 */
public class j extends StreamAssetPathFetcher {
    public final int kind;

    public j(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }
}
