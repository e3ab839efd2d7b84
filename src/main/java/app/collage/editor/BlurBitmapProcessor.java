/*
 * Blurs a bitmap by shrinking it to 40% with even dimensions, copying it into a mutable ARGB_8888
 * buffer and passing that buffer to EffectFragment.functionToBlur. The scaled copy, the blur
 * buffer and the last radius stay in fields, so later calls can reuse the buffer instead of
 * allocating a new one.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import base.ActivityBase;
import effects.BlurEffect;

public final class BlurBitmapProcessor implements BlurEffect {

    public int cachedRadius;

    public final Object paint;

    public Object scaledBitmap;

    public Object blurredBitmap;

    public BlurBitmapProcessor() {
        // The value -1 matches no radius, because getBlurredBitmap never uses one below 2.
        this.cachedRadius = -1;
        this.paint = new Paint(2);
    }

    public Bitmap getBlurredBitmap(Bitmap bitmap, int i) {
        boolean sourceChanged;
        if (this.scaledBitmap != bitmap) {
            sourceChanged = true;
        } else {
            sourceChanged = false;
        }
        // The radius is at least 2: an argument of 0 or 1 becomes 2, and 7 stays 7.
        int radius = i > 2 ? i : 2;
        if (this.cachedRadius == radius) {
            Bitmap cached = (Bitmap) this.blurredBitmap;
            if (cached != null && this.scaledBitmap == bitmap) {
                return cached;
            }
        }
        Bitmap scaled = (Bitmap) this.scaledBitmap;
        if (scaled == null || scaled != bitmap) {
            if (scaled != null) {
                scaled.recycle();
            }
            // Blur a 40% copy with even dimensions.
            int round = Math.round(bitmap.getWidth() * 0.4f);
            int round2 = Math.round(bitmap.getHeight() * 0.4f);
            // Odd sizes go up by one. For example, width 1003 gives 401.2, which rounds to 401 and
            // then becomes 402; a result of 0 from a tiny source becomes 2.
            if (round % 2 == 1) {
                round++;
            }
            if (round2 % 2 == 1) {
                round2++;
            }
            if (round <= 0) {
                round = 2;
            }
            if (round2 <= 0) {
                round2 = 2;
            }
            if (!bitmap.isRecycled()) {
                this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, round, round2, false);
            }
        }
        if (this.scaledBitmap == null) {
            return null;
        }
        Bitmap blurred = (Bitmap) this.blurredBitmap;
        if (blurred == null || blurred.isRecycled() || sourceChanged) {
            this.blurredBitmap = ((Bitmap) this.scaledBitmap).copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // When the buffer is reused, the scaled pixels are drawn back over it, so
            // functionToBlur starts from them rather than from the previous blur.
            new Canvas((Bitmap) this.blurredBitmap).drawBitmap((Bitmap) this.scaledBitmap, 0.0f, 0.0f, (Paint) this.paint);
        }
        EffectFragment.functionToBlur((Bitmap) this.blurredBitmap, radius);
        this.cachedRadius = radius;
        return (Bitmap) this.blurredBitmap;
    }

    public BlurBitmapProcessor(TextLibraryManager manager, ActivityBase activity, int i, ViewGroup viewGroup) {
        this.paint = manager;
        this.scaledBitmap = activity;
        this.cachedRadius = i;
        this.blurredBitmap = viewGroup;
    }
}
