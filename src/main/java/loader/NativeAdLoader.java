package loader;

import nativead.NativeAdHelper;

/** The native-ad loader {@link NativeAdHelper} under the name My Creations uses. */
public final class NativeAdLoader extends NativeAdHelper {
}
