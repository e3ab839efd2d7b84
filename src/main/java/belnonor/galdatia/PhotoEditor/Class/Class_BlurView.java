/*
 * Shows a blurred copy of the editor's image, fitted and centered through imageMatrix, and paints
 * brush strokes on top with a paint that samples the unblurred original. setupPaints must run
 * first, because it copies the static bitmaps from Activity_BlurEditor and creates every paint,
 * path and canvas that later calls use. On the first nonzero measure, fitImageToView sets the
 * matrix and content size and then calls updateBlurMask. updateBlurMask derives the static
 * brushScale from zoom and image size and writes it into the stroke width and blur radius. onDraw
 * draws the image, then clips and draws blurPath and strokePath while drawing is true.
 */
package belnonor.galdatia.PhotoEditor.Class;

import android.graphics.Color;
import android.view.View;
import listeners.CanvasTouchListener;

import app.effects.ScaleListener;
import app.effects.BitmapHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;


@SuppressLint("AppCompatCustomView")
public class Class_BlurView extends ImageView {
    /**
     * Static, so one value is shared by every instance and read by Class_BlurBrushView to size its
     * preview. updateBlurMask rewrites it.
     */
    public static float brushScale;
    public final float maxScale = 5.0f;
    public final float minScale = 1.0f;
    public int strokeSize = 25;
    /**
     * Base stroke width before scaling. The paint width is this value times brushScale, e.g. 150 ×
     * 0.54 = 81 px.
     */
    public float brushWidth = 150.0f;
    public Rect magnifierRect;
    public int activePointerId = -1;
    public Path blurPath;
    public Bitmap editedBitmap;
    public Canvas bitmapCanvas;
    /**
     * Size of the image after the fit at zoom 1. onDraw and the translation clamp multiply it by
     * zoom.
     */
    public float contentHeight;
    public float contentWidth;
    /**
     * onDraw paints blurPath and strokePath only while this is true.
     */
    public boolean drawing = false;
    public Paint eraserPaint;
    public Bitmap sourceBitmap;
    public int lastSize;
    public Bitmap magnifierBitmap;
    public Canvas magnifierCanvas;
    public final ScaleGestureDetector scaleDetector;
    public int secondPointerId = -1;
    public Paint strokePaint;
    public Path strokePath;
    public boolean sizeMeasured;
    public Paint blurPaint;
    public PointF touchPoint;
    public final PointF scratchPoint;
    public Path tempPath;
    public Paint fillPaint;
    public float touchStartX;
    public float touchStartY;
    public final float[] matrixValues;
    public int viewWidth;
    public int viewHeight;
    public final Matrix imageMatrix;
    public int state;
    public float zoom;
    public final PointF focusPoint;


    public Class_BlurView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        this.touchPoint = new PointF();
        this.zoom = 1.0f;
        this.state = 0;
        this.sizeMeasured = false;
        this.focusPoint = new PointF();
        this.scratchPoint = new PointF();
        super.setClickable(true);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 0));
        this.imageMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.setImageMatrix(this.imageMatrix);
        // MATRIX scale type makes ImageView place the image by imageMatrix instead of fitting it
        // itself.
        this.setScaleType(ScaleType.MATRIX);
        this.setOnTouchListener(new CanvasTouchListener(this,2));
        // Enabled so updateMagnifier can read back the rendered view through getDrawingCache.
        this.setDrawingCacheEnabled(true);


    }

    /**
     * Returns the shift that brings translation f back into its allowed range, or 0 if it is
     * already inside. When the content f3 fits in the view size f2, the range is [0, f2 - f3];
     * otherwise it is [f2 - f3, 0]. Example: view 1000, content 1500, translation 100 gives range
     * [-500, 0], so the result is -100. View 1000, content 800, translation -20 gives range [0,
     * 200], so the result is 20.
     */
    public static float clampTranslation(float f, float f2, float f3) {
        float f4;
        float f5;
        if (f3 <= f2) {
            f4 = f2 - f3;
            f5 = 0.0f;
        } else {
            f4 = 0.0f;
            f5 = f2 - f3;
        }
        return f < f5 ? (-f) + f5 : f > f4 ? (-f) + f4 : 0.0f;
    }

    /**
     * Rebinds blurPaint's shader to sourceBitmap and recomputes the width and blur. It needs
     * setupPaints to have created both blurPaint and sourceBitmap.
     */
    public final void applyShader() {
        BitmapShader bitmapShader = new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.blurPaint.setShader(bitmapShader);
        updateBlurMask();

    }

    /**
     * Does nothing without a drawable of nonzero intrinsic size. Example: a 1080×1500 view and a
     * 2000×1000 image give scale min(0.54, 1.5) = 0.54. The scaled image is 1080×540, so the
     * horizontal offset is 0 and the vertical offset is (1500 - 540) / 2 = 480.
     */
    public final void fitImageToView() {
        Drawable drawable = getDrawable();


        if (drawable != null && drawable.getIntrinsicWidth() != 0 && drawable.getIntrinsicHeight() != 0) {
            float f = (float) drawable.getIntrinsicWidth();
            float f2 = (float) drawable.getIntrinsicHeight();
            float min = Math.min(((float) this.viewWidth) / f, ((float) this.viewHeight) / f2);
            this.imageMatrix.setScale(min, min);
            float f3 = (((float) this.viewHeight) - (f2 * min)) / 2.0f;
            float f4 = (((float) this.viewWidth) - (f * min)) / 2.0f;
            this.imageMatrix.postTranslate(f4, f3);
            // View size minus both margins is the scaled image size: 1080 and 540 in the example
            // above.
            this.contentWidth = ((float) this.viewWidth) - (f4 * 2.0f);
            this.contentHeight = ((float) this.viewHeight) - (f3 * 2.0f);
            this.setImageMatrix(this.imageMatrix);
            this.imageMatrix.getValues(this.matrixValues);
            this.imageMatrix.getValues(this.matrixValues);
            float[] fArr = this.matrixValues;
            float f6 = fArr[2];
            float f7 = fArr[5];
            float f8 = this.zoom;
            // Clamped at the current zoom. Just after centering at zoom 1, both offsets lie inside
            // [0, slack], so both deltas are 0 and no shift is applied.
            float clampTranslation = clampTranslation(f6, (float) this.viewWidth, this.contentWidth * f8);
            float clampTranslation2 = clampTranslation(f7, (float) this.viewHeight, f8 * this.contentHeight);
            if (clampTranslation != 0.0f || clampTranslation2 != 0.0f) {
                this.imageMatrix.postTranslate(clampTranslation, clampTranslation2);
            }

            this.imageMatrix.getValues(this.matrixValues);
            // For portrait and square images, brushScale depends on contentHeight, so it is
            // recomputed after the fit.
            updateBlurMask();
        }
    }

    public final void setupPaints() {

        // Mutable ARGB_8888 copies, so drawing into them leaves the activity's static bitmaps
        // untouched.
        this.sourceBitmap = Activity_BlurEditor.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.editedBitmap = Bitmap.createBitmap(Activity_BlurEditor.blurredBitmap).copy(Bitmap.Config.ARGB_8888, true);
        this.setImageBitmap(this.editedBitmap);
        // bitmapCanvas writes into editedBitmap, which is the bitmap this view displays.
        this.bitmapCanvas = new Canvas(this.editedBitmap);
        this.strokePath = new Path();
        this.tempPath = new Path();
        this.blurPath = new Path();
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setColor(this.getContext().getResources().getColor(2131034167));
        this.strokePaint.setStrokeWidth((float) BitmapHelper.dipToPxInt(this.getContext(), 2));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurPaint.setStyle(Paint.Style.STROKE);
        this.blurPaint.setStrokeWidth(this.brushWidth);
        this.blurPaint.setStrokeCap(Paint.Cap.ROUND);
        this.blurPaint.setStrokeJoin(Paint.Join.ROUND);
        // Rendered in software so the BlurMaskFilter set in updateBlurMask takes effect.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.WHITE);
        this.eraserPaint = new Paint();
        // SRC_IN keeps source pixels only where the destination has alpha. The opaque white fill
        // drawn first in updateMagnifier lets the whole copied window through.
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.magnifierBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        this.magnifierCanvas = new Canvas(this.magnifierBitmap);
        this.magnifierRect = new Rect(0, 0, 100, 100);
        new Paint(this.blurPaint).setShader(new BitmapShader(Activity_BlurEditor.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // blurPaint samples the unblurred source, so strokes along blurPath show original pixels
        // over the blurred image.
        this.blurPaint.setShader(new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Paint(this.blurPaint);
    }

    /**
     * Copies the 200×200 window centered on touchPoint into the 100×100 magnifier bitmap, halving
     * its size. A touch at (300, 400) reads the source rect (200, 300)–(400, 500).
     */
    public final void updateMagnifier() {
        this.buildDrawingCache();

        try {
            Bitmap bitmap = Bitmap.createBitmap(this.getDrawingCache());
            this.magnifierCanvas.drawRect(this.magnifierRect, this.fillPaint);
            this.magnifierCanvas.drawBitmap(bitmap,
                    new Rect((int) this.touchPoint.x - 100, (int) this.touchPoint.y - 100, (int) this.touchPoint.x + 100,
                            (int) this.touchPoint.y + 100), this.magnifierRect, this.eraserPaint);
            this.destroyDrawingCache();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public final void updateStrokeWidth() {
        try {
            // Any exception is swallowed, such as the NullPointerException when blurPaint does not
            // exist yet before setupPaints; the width then stays unchanged.
            this.blurPaint.setStrokeWidth(this.brushWidth * brushScale);
        } catch (Exception e1) {

        }
    }

    /**
     * Example: a 4000×3000 original, a screenWidth of 1080 and zoom 2 give brushScale 2 × 0.27 =
     * 0.54. That makes the stroke width 81 and the blur radius 16.2.
     */
    public final void updateBlurMask() {
        float  f1 =30.0f;
        // Only landscape images scale by screen width. Portrait and square images take the else
        // branch and scale by the fitted contentHeight.
        if (Activity_BlurEditor.originalBitmap.getWidth() > Activity_BlurEditor.originalBitmap.getHeight()) {

            float x = (float) Activity_BlurEditor.screenWidth / (float)Activity_BlurEditor.originalBitmap.getWidth();
            brushScale = this.zoom * x;
        } else {
            float x1 = this.contentHeight;
           float x2=  (float)Activity_BlurEditor.originalBitmap.getHeight();
            float x3=  x1/x2;

            brushScale =  this.zoom*x3;
        }

        this.blurPaint.setStrokeWidth(this.brushWidth * brushScale);
        // Each call installs a new filter, replacing the old one, so the blur radius always tracks
        // the latest brushScale.
        this.blurPaint.setMaskFilter(new BlurMaskFilter(f1*brushScale , BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A fresh array is used so the translation reflects the matrix as it is at draw time, not
        // the cached matrixValues.
        float[] values = new float[9];
        this.imageMatrix.getValues(values);
        int x = (int) values[Matrix.MTRANS_X];
        int y = (int) values[Matrix.MTRANS_Y];

        // The clip is applied after super.onDraw, so the image itself is unclipped and only the
        // overlays are limited.
        super.onDraw(canvas);

        // Clip drawing to the visible image area, never below the view's bottom edge
        if(y<0){
            // When the image is scrolled above the top, the clip starts at 0. Example: y = -200,
            // contentHeight 540 and zoom 3 give a bottom of 1620 - 200 = 1420, which is kept
            // because it is below a viewHeight of 1500.
            canvas.clipRect(x, 0, this.contentWidth*this.zoom + x, (this.contentHeight * this.zoom + y > viewHeight? viewHeight : this.contentHeight*this.zoom + y));
        } else {
            canvas.clipRect(x, y, this.contentWidth*this.zoom + x, (this.contentHeight * this.zoom + y > viewHeight? viewHeight : this.contentHeight*this.zoom + y));
        }

        // strokePath is drawn after blurPath, so the outline sits on top.
        if (this.drawing) {
            canvas.drawPath(this.blurPath, this.blurPaint);
            canvas.drawPath(this.strokePath, this.strokePaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure with a nonzero size records viewWidth and viewHeight and fits the
        // image. After that, sizeMeasured makes later measures skip this block.
        if (!this.sizeMeasured) {
            this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            int targetSize = this.viewWidth;
            if (this.lastSize != targetSize || this.lastSize != this.viewHeight) {
                if (targetSize != 0 && this.viewHeight != 0) {
                    this.lastSize = this.viewHeight;
                    // The fit runs only at zoom 1, so an existing zoom is not reset.
                    if (this.zoom == 1.0F) {
                        this.fitImageToView();
                    }

                    this.sizeMeasured = true;
                }
            }
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
       super.onSizeChanged(w, h, oldw, oldh);

       // updateBlurMask dereferences blurPaint and Activity_BlurEditor.originalBitmap, so both
       // must exist before the view's first size change.
       updateBlurMask();
    }

}
