package ads.nativead;

import nativead.NativeAdHelper;

/** The native-ad loader {@link NativeAdHelper} under the name the save screen uses. */
public final class NativeAdManager extends NativeAdHelper {
}
