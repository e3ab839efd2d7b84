package belnonor.galdatia.PhotoEditor.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.effects.ScaleListener;
import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import listeners.CanvasTouchListener;

/**
 * Colour splash canvas: shows resultBitmap (the grey photo at first) and lets the finger paint
 * sourceBitmap back into it, tinted by colorMode unless that is -1 (colour photo) or -2 (grey).
 * Zoom and states follow Class_BlurView: 0 paint, 1 move, 2 and 3 pinch.
 */
@SuppressLint("AppCompatCustomView")
public class Class_SplashView extends ImageView {
    /** Screen pixels per bitmap pixel at the current zoom; also sizes the brush preview. */
    public static float brushScale = 1f;
    public final float maxScale = 5.0f;
    public final float minScale = 1.0f;
    public float brushWidth = 30f;
    public int alpha = 255;
    public int colorMode = -1;
    public int state;
    public boolean drawing;
    public float zoom = 1f;
    public float contentWidth;
    public float contentHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean sizeMeasured;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Canvas bitmapCanvas;
    public final Matrix imageMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final PointF touchPoint = new PointF();
    public final Path brushPath = new Path();
    public final Path outlinePath = new Path();
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ScaleGestureDetector scaleDetector;

    public Class_SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 1));
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(imageMatrix);
        setOnTouchListener(new CanvasTouchListener(this, 1));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Starts over from the editor's photo: the grey copy is shown and the colour one is brushed. */
    public final void reset() {
        resultBitmap = Activity_SplashEffect.grayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(resultBitmap);
        setImageBitmap(resultBitmap);
        sourceBitmap = Activity_SplashEffect.sourceBitmap;
        colorMode = -1;
        state = 0;
        applyShader();
    }

    /** Brushes sourceBitmap from now on, tinted by colorMode when it is a colour. */
    public final void applyShader() {
        if (sourceBitmap == null) return;
        brushPaint.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        brushPaint.setColorFilter(colorMode == -1 || colorMode == -2 ? null : new PorterDuffColorFilter(colorMode, PorterDuff.Mode.MULTIPLY));
        updateBrush();
    }

    /** Fits and centres the photo in the view (see Class_BlurView.fitImageToView). */
    public final void fitImageToView() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) return;
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        float s = Math.min(viewWidth / w, viewHeight / h);
        imageMatrix.setScale(s, s);
        float dx = (viewWidth - w * s) / 2f, dy = (viewHeight - h * s) / 2f;
        imageMatrix.postTranslate(dx, dy);
        contentWidth = viewWidth - 2 * dx;
        contentHeight = viewHeight - 2 * dy;
        zoom = 1f;
        setImageMatrix(imageMatrix);
        imageMatrix.getValues(matrixValues);
        updateBrush();
    }

    /** Applies brushWidth and alpha to the brush. */
    public final void updateBrush() {
        updateStrokeWidth();
        brushPaint.setAlpha(alpha);
    }

    /** Recomputes brushScale for the current zoom, then the brush's on-screen width. */
    public final void updateStrokeWidth() {
        if (resultBitmap != null && contentWidth > 0) {
            brushScale = zoom * contentWidth / resultBitmap.getWidth();
        }
        brushPaint.setStrokeWidth(brushWidth * brushScale);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) {
            canvas.drawPath(brushPath, brushPaint);
            canvas.drawPath(outlinePath, outlinePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first measure with a size fits the photo; later passes keep the user's zoom.
        if (!sizeMeasured && MeasureSpec.getSize(widthMeasureSpec) > 0 && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            sizeMeasured = true;
            fitImageToView();
        }
    }
}
