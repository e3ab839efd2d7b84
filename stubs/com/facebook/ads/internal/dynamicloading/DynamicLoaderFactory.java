// Stand-in for Facebook Audience Network's DynamicLoaderFactory (loads the SDK's implementation).
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.internal.api.MediaViewApi;

/** No SDK is loaded here: the loader's media view shows the plain ad, a solid block with "Ad". */
public final class DynamicLoaderFactory {
    /** Makes the implementations of the ad views. */
    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return (params, view) -> {
                TextView plain = new TextView(params.getContext());
                plain.setText("Ad");
                plain.setGravity(Gravity.CENTER);
                plain.setTextColor(Color.WHITE);
                plain.setBackgroundColor(0xFF607D8B);
                view.addView(plain, new FrameLayout.LayoutParams(-1, -1));
            };
        }
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }
}
