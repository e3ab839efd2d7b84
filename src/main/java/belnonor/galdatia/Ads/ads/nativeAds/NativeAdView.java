/*
 * Native ad host that reads a custom ad layout id and a loading layout id from its XML attributes.
 * It then stacks an empty ad container with the inflated loading view drawn above it.
 */
package belnonor.galdatia.Ads.ads.nativeAds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import k5.ColorPickerStyleable;

public class  NativeAdView extends RelativeLayout {
    public ShimmerFrameLayout loadingView;
    public int customLayoutId = 0;

    public final FrameLayout adContainer;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, ColorPickerStyleable.attrs, 0, 0);
        // Attribute index 0 is the custom ad layout and index 1 the loading layout; 0 means the
        // attribute is not set.
        customLayoutId = a.getResourceId(0, 0);
        int loadingLayout = a.getResourceId(1, 0);
        a.recycle();
        if (loadingLayout != 0) {
            // Inflated with no parent, so the root's layout attributes are ignored; the root must
            // be a ShimmerFrameLayout or the cast fails.
            loadingView = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(loadingLayout, null);

        }

        adContainer = new FrameLayout(getContext());
        addView(adContainer);
        if (loadingView != null) {
            addView(loadingView);
        }

    }



    public void setLayoutCustomNativeAd(int id) {
        this.customLayoutId = id;
    }


    public void setLayoutLoading(int id) {
        loadingView = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(id, null);
        addView(loadingView);

    }

}
