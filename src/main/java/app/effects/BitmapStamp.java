/*
 * One stamped bitmap, the icon index it came from, and the rectangle it is drawn into.
 */
package app.effects;

import android.graphics.Bitmap;

public final class BitmapStamp {
    public Bitmap bitmap;
    public int index;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
