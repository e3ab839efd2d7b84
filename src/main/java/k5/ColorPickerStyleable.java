package k5;

import belnonor.galdatia.R;

/** Attributes of the native ad view: [0] the ad's own layout, [1] the loading (shimmer) layout. */
public final class ColorPickerStyleable {
    public static final int[] attrs = R.styleable.NativeAdView;
}
