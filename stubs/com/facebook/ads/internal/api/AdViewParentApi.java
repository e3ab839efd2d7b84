// Stand-in for Facebook Audience Network's AdViewParentApi: what a banner's implementation may call
// on the AdView it lives in.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

/** The AdView's own handling, reached by its implementation. */
public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
