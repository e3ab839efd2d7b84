package belnonor.galdatia.PhotoEditor.Class;

import compat.ColorResolver;

import app.effects.BrushView;
import app.effects.BitmapHelper;
import effects.EditorImageView;
import app.effects.TouchContainer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stacks an EditorImageView (id 1) with a BrushView (id 2) on top. The brush view is centred and
 * aligned to the image's top and bottom, so both cover the same area.
 */
public class Class_PhotoEditorView extends TouchContainer {

    public final EditorImageView imageView;
    public final BrushView brushDrawingView;
    public Bitmap currentBitmap;
    public final ArrayList bitmaps = new ArrayList();
    public int currentIndex = -1;


    public Class_PhotoEditorView(Context context, AttributeSet attributeSet) {


        super(context, attributeSet);
        EditorImageView editorImageView = new EditorImageView(getContext(), null);
        this.imageView = editorImageView;
        // The brush view's alignment rules refer to this id.
        editorImageView.setId(1);
        editorImageView.setAdjustViewBounds(true);
        editorImageView.setBackgroundColor(ColorResolver.getColor(getContext(), 2131034960));

        RelativeLayout.LayoutParams layoutParamsImage = new RelativeLayout.LayoutParams(-1, -2);
        layoutParamsImage.addRule(13, -1);


        final BrushView brushDrawingView = new BrushView(getContext(),null);
        brushDrawingView.brushSize = 25.0f;
        brushDrawingView.opacity = 255;
        brushDrawingView.drawnPaths = new Stack<>();
        brushDrawingView.redoPaths = new Stack<>();
        brushDrawingView.pathPoints = new Stack<>();
        // The eraser size and touch tolerance are in dp, converted to pixels for this display.
        brushDrawingView.eraserSize = BitmapHelper.dipToPxInt(brushDrawingView.getContext(), 25);
        brushDrawingView.touchTolerance = BitmapHelper.dipToPxInt(brushDrawingView.getContext(), 3);
        brushDrawingView.points = new ArrayList<>();
        brushDrawingView.dirtyRect = new Rect();
        // The last call wins, so the brush view ends on a software layer, which the BlurMaskFilter
        // on glowPaint needs.
        brushDrawingView.setLayerType(2, null);
        brushDrawingView.setLayerType(1, null);
        brushDrawingView.drawPaint = new Paint();
        brushDrawingView.drawPath = new Path();
        brushDrawingView.drawPaint.setAntiAlias(true);
        brushDrawingView.drawPaint.setDither(true);
        // Both paints take the first entry of the colour list, so that list must not be empty.
        brushDrawingView.drawPaint.setColor(Color.parseColor((String) BitmapHelper.getColorList().get(0)));
        brushDrawingView.drawPaint.setStyle(Paint.Style.FILL);
        brushDrawingView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
        brushDrawingView.drawPaint.setStrokeWidth(brushDrawingView.brushSize);
        brushDrawingView.drawPaint.setAlpha(brushDrawingView.opacity);
        brushDrawingView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushDrawingView.glowPaint = new Paint();
        brushDrawingView.glowPaint.setAntiAlias(true);
        brushDrawingView.glowPaint.setDither(true);
        brushDrawingView.glowPaint.setStyle(Paint.Style.STROKE);
        brushDrawingView.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.glowPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.OUTER));
        brushDrawingView.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        // The glow is 10% wider than the brush, e.g. 25 becomes 27.5.
        brushDrawingView.glowPaint.setStrokeWidth(brushDrawingView.brushSize * 1.1f);
        brushDrawingView.glowPaint.setColor(Color.parseColor((String) BitmapHelper.getColorList().get(0)));
        brushDrawingView.glowPaint.setAlpha(brushDrawingView.opacity);
        brushDrawingView.glowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushDrawingView.shapePaint = new Paint();
        brushDrawingView.shapePaint.setStyle(Paint.Style.FILL);
        brushDrawingView.shapePaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.shapePaint.setStrokeCap(Paint.Cap.ROUND);
        brushDrawingView.shapePaint.setStrokeWidth(brushDrawingView.brushSize);
        brushDrawingView.shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // The brush view starts GONE.
        brushDrawingView.setVisibility(8);
        this.brushDrawingView = brushDrawingView;
        brushDrawingView.setVisibility(8);
        brushDrawingView.setId(2);
        RelativeLayout.LayoutParams  layoutParams3 =
                new RelativeLayout.LayoutParams(-1, -2);
        layoutParams3.addRule(13, -1);
        layoutParams3.addRule(6, 1);
        layoutParams3.addRule(8, 1);
        RelativeLayout.LayoutParams layoutParams4 =
                new RelativeLayout.LayoutParams(-1, -2);
        layoutParams4.addRule(13, -1);
        layoutParams4.addRule(6, 1);
        layoutParams4.addRule(8, 1);
        addView(editorImageView, layoutParamsImage);
        addView(brushDrawingView, layoutParams3);
    }

    public Bitmap getCurrentBitmap() {
        return this.currentBitmap;
    }

    /**
     * Every call appends to bitmaps and advances currentIndex, so the first image sits at index 0
     * and currentIndex equals size - 1. The same bitmap passed twice is stored twice.
     */
    public void setImageSource(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        this.currentBitmap = bitmap;
        this.bitmaps.add(bitmap);
        ++this.currentIndex;
    }

    public BrushView getBrushDrawingView() {
        return this.brushDrawingView;
    }
}
