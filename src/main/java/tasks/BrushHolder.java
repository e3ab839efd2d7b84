package tasks;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Drawing tools of a brush-size preview: the circle's path, its fill (also reached as paint,
 * whose alpha the editors set to show the brush opacity) and an outline drawn strokeWidth px wide.
 */
public final class BrushHolder {
    public final Object path = new Path();
    public final Object fillPaint;
    public final Object paint;
    public final Object strokePaint;

    public BrushHolder(int strokeWidth) {
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(Color.WHITE);
        this.fillPaint = fill;
        this.paint = fill;
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(strokeWidth);
        stroke.setColor(Color.DKGRAY);
        this.strokePaint = stroke;
    }
}
