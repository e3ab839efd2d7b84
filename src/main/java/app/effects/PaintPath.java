/*
 * Pairs a path with the paint that draws it, copying both so later edits to the originals leave it
 * unchanged.
 */
package app.effects;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintPath {
    public final Paint paint;
    public final Path path;

    public PaintPath(Path path, Paint paint) {
        super();
        this.paint = new Paint(paint);
        this.path = new Path(path);
    }
}
