// Stand-in for Google Mobile Ads' InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** State of each ad adapter after initialising, by adapter class name. */
public interface InitializationStatus {
    Map<String, String> getAdapterStatusMap();
}
