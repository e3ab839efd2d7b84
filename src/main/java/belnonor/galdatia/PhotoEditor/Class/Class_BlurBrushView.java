/*
 * Draws a circular brush preview centered in the view. The circle is filled with the BrushHolder's
 * fill paint and, when solidFill is false, also outlined with its stroke paint. The radius comes
 * from shapeRadiusRatio and the static Class_BlurView.brushScale, so the preview grows and shrinks
 * with the scale that Class_BlurView sets in updateBlurMask.
 */
package belnonor.galdatia.PhotoEditor.Class;

import tasks.BrushHolder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class Class_BlurBrushView extends View {
    public float shapeRadiusRatio;
    public boolean solidFill = true;
    public final BrushHolder brushHolder = new BrushHolder(11);

    public Class_BlurBrushView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width != 0 && height != 0) {
            float f = ((float) width) / 2.0f;
            float f2 = ((float) height) / 2.0f;
            // The radius is ratio × brushScale / 2. For example, a ratio of 150 and a brushScale
            // of 1.5 give 112.5.
            float f3 = width > height ? this.shapeRadiusRatio * Class_BlurView.brushScale / 2.0f : this.shapeRadiusRatio * Class_BlurView.brushScale / 2.0f;
            float f4 = 2.0f * f3;
            int i10 = (int) f4;
            // f3 is truncated before doubling: 112.5 becomes 112, then 224, which is above 150, so
            // the view is resized to a (int)225 + 40 = 265 px square. That leaves a margin around
            // the circle. Diameters of 150 or less keep the current size.
            if ((int) f3 * 2 > 150) {
                // The cast requires a RelativeLayout parent; any other LayoutParams type throws
                // ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                int i11 = i10 + 40;
                layoutParams.width = i11;
                layoutParams.height = i11;
                layoutParams.alignWithParent = true;
                setLayoutParams(layoutParams);
            }
            // The shared path is reset before the circle is added, or circles from earlier frames
            // would pile up in it.
            BrushHolder brushHolder2 = this.brushHolder;
            ((Path) brushHolder2.path).reset();
            ((Path) brushHolder2.path).addCircle(f, f2, f3, Path.Direction.CCW);
            canvas.drawPath((Path) brushHolder2.path, (Paint) brushHolder2.fillPaint);
            if (!this.solidFill) {
                canvas.drawPath((Path) brushHolder2.path, (Paint) brushHolder2.strokePaint);
            }
        }
    }

    public void setShapeRadiusRatio(float f) {
        this.shapeRadiusRatio = f;
    }
}
