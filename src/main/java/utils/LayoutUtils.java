/*
 * Sets an ImageView's image tint to the single colour of a colour resource, through
 * ImageViewCompat's tint list.
 */
package utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/** Tints an image view's drawable with a colour resource. */
public final class LayoutUtils {
    public static void tintImage(Context context, int colorRes, ImageView view) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
