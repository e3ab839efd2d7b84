// Stand-in for Facebook Audience Network's media view implementation interface.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

/** Fills a media view with the ad's media. */
public interface MediaViewApi extends AdComponentViewApi {
    void initialize(MediaViewConstructorParams params, MediaView view);
}
