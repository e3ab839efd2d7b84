package belnonor.galdatia.Collage.ModelClass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws the tilt-shift effect: the blurred copy covers the image except the sharp area, which
 * fades in over a soft edge.
 */
public class Model_TiltHelper {
    public static void drawTiltShift2(Canvas canvas, Bitmap blurred, int width, int height, Model_TiltContext context) {
        RectF bounds = new RectF(0, 0, width, height);
        int layer = canvas.saveLayer(bounds, null);
        canvas.drawBitmap(blurred, null, bounds, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The sharp area is cut out of the blurred layer; white is cut fully, transparent not at all.
        Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        float cx = context.x * width;
        float cy = context.y * height;
        float size = context.size * Math.max(width, height);
        int[] colors = {0xFFFFFFFF, 0xFFFFFFFF, 0x00FFFFFF};
        float[] stops = {0.0F, 0.6F, 1.0F};
        if (context.mode == Model_TiltContext.TiltMode.RADIAL) {
            cut.setShader(new RadialGradient(cx, cy, size, colors, stops, Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, cy, size, cut);
        } else {
            cut.setShader(new LinearGradient(0, cy, 0, cy + size, colors, stops, Shader.TileMode.CLAMP));
            canvas.drawRect(0, cy, width, cy + size, cut);
            cut.setShader(new LinearGradient(0, cy, 0, cy - size, colors, stops, Shader.TileMode.CLAMP));
            canvas.drawRect(0, cy - size, width, cy, cut);
        }
        canvas.restoreToCount(layer);
    }
}
