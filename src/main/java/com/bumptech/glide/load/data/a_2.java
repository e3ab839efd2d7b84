package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Glide's StreamLocalUriFetcher under its short name: opens a content or file Uri as an
 * InputStream.
 */
public class a_2 extends StreamLocalUriFetcher {
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
        this.kind = kind;
    }
}
