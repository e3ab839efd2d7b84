package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's RequestBuilder under a short name: D() caches every size on disk, i() crops to the
 * target's centre, A(view) loads into the view.
 */
public final class i_2 {
    public RequestBuilder<Drawable> builder;

    public i_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public i_2 D() {
        builder = builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public i_2 i() {
        builder = builder.centerCrop();
        return this;
    }

    public void A(ImageView view) {
        builder.into(view);
    }
}
