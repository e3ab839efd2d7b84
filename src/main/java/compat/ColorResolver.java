package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookup under the name the editor views use (ContextCompat.getColor).
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
