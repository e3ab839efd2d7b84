/*
 * One drawn item holding either a path with its paint or a bitmap stamp; BrushView checks the
 * stamp first.
 */
package app.effects;

public final class StrokeItem {
    public PaintPath pathPaint;
    public BitmapStamp bitmapStamp;

    public StrokeItem(PaintPath pathPaint) {
        super();
        this.pathPaint = pathPaint;
    }

    public StrokeItem() {
        super();
    }
}
