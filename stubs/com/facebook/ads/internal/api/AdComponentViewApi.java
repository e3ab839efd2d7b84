// Stand-in for Facebook Audience Network's ad component view interface.
package com.facebook.ads.internal.api;

/** The implementation behind one ad view. */
public interface AdComponentViewApi {
}
