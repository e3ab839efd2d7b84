// Stand-in for the HDR light filters of the com.lyrebirdstudio effect library (not served):
// written from the app's calls, it brightens detail by local contrast on the bitmap itself.
package com.lyrebirdstudio.hdrlightlib;

import android.content.Context;
import android.graphics.Bitmap;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

/**
 * HDR-like light filters: level 0, 1, 2 ... boosts the difference between each pixel and its
 * blurred surroundings more strongly, which lifts local detail.
 */
public final class HdrLightHelper {
    public final Context context;

    public HdrLightHelper(Context context) {
        this.context = context;
    }

    public void applyHdr(Bitmap bitmap, int level) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        EffectFragment.functionToBlur(blurred, 8);
        int[] bl = new int[w * h];
        blurred.getPixels(bl, 0, w, 0, 0, w, h);
        blurred.recycle();
        float k = 0.6f + 0.4f * Math.max(0, level);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], b = bl[i];
            int r = EffectFragment.clamp(((c >> 16) & 255) + k * (((c >> 16) & 255) - ((b >> 16) & 255)));
            int g = EffectFragment.clamp(((c >> 8) & 255) + k * (((c >> 8) & 255) - ((b >> 8) & 255)));
            int bb = EffectFragment.clamp((c & 255) + k * ((c & 255) - (b & 255)));
            px[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | bb;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }
}
