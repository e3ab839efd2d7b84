package app.paint;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Static steps shared by the generated vector icons. Each icon opens and closes canvas groups in a
 * fixed order, so every save here is matched by a restore in the icon or a later step. A step that
 * returns an int hands back the style code its caller passes on to the paint reset that follows.
 */
public final class PaintHelper {
    private PaintHelper() { }

    // Reset the stroke paint (the caller resets the fill) and set anti-aliasing on both.
    public static void initPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between);
    // each returns code for the caller's paint reset.
    public static int getStyleCode(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save); each returns code for the caller's paint reset.
    public static int restoreLayer(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save), then set the fill colour (the caller's paint reset, which follows, clears it again);
    // each returns code for that reset.
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    // Group steps that close the innermost group (restore the canvas state saved when it opened), then
    // set the fill colour (the caller's paint reset, which follows, clears it again); each returns
    // code for that reset.
    public static int saveWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between),
    // then set the fill colour (the caller's paint reset, which follows, clears it again); each
    // returns code for that reset.
    public static int setPaintColor(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
}
