/*
 * Shared color tables: eleven colors parsed from strings when the class loads, and a zero-length
 * array for callers that need no colors.
 */
package app.collage.editor;

import android.graphics.Color;

public abstract class ColorPalette {
   public static final int[] palette = new int[]{Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor("")};
   public static final int[] emptyPalette = new int[0];
}
