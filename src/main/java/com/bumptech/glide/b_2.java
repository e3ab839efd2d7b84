package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Glide under the short name the adapters use: b(context) the Glide instance, c(activity) and the
 * static e(context) / f(activity) the request manager (Glide.with) as an n_2.
 */
public final class b_2 {
    public final Glide glide;

    public b_2(Glide glide) {
        this.glide = glide;
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    public n_2 c(Activity activity) {
        return new n_2(glide.getRequestManagerRetriever().get(activity));
    }

    public static n_2 e(Context context) {
        return new n_2(Glide.with(context));
    }

    public static n_2 f(Activity activity) {
        return new n_2(Glide.with(activity));
    }
}
