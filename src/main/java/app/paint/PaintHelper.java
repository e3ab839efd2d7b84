package app.paint;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Static steps shared by the generated vector icons. Each icon opens and closes canvas groups in a
 * fixed order, so every save here is matched by a restore in the icon or a later step. A step that
 * returns an int hands back the style code its caller passes on to the paint reset that follows,
 * which is also why a colour it sets lasts only until that reset.
 */
public final class PaintHelper {
    private PaintHelper() { }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Returns
     * code for the caller's paint reset.
     */
    public static int getStyleCode(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    /** Resets the stroke paint (the caller resets the fill) and sets anti-aliasing on both. */
    public static void initPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    /** Resets the stroke paint (the caller resets the fill) and sets anti-aliasing on both. */
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int restoreLayer(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int saveWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int setPaintColor(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
}
