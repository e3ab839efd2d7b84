// Stand-in for Facebook Audience Network's media view constructor parameters.
package com.facebook.ads.internal.api;

import android.content.Context;

/** The context a media view was made with. */
public final class MediaViewConstructorParams {
    private final Context context;

    public MediaViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
