package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Glide's StreamLocalUriFetcher: opens a content or file Uri as an
 * InputStream.
 */
public class ContentUriStreamFetcher extends StreamLocalUriFetcher {
    public final int kind;

    public ContentUriStreamFetcher(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
        this.kind = kind;
    }
}
