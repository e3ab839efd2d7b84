package util;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Tints an icon with a colour resource; the splash editor's tabs mark the chosen one this way.
 */
public final class TintHelper {
    public static void setTint(Context context, int colorRes, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(context, colorRes));
    }
}
