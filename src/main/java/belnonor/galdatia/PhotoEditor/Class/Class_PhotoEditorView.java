/*
 * Stacks an EditorImageView and a BrushView in one container and keeps a list of the bitmaps
 * shown. The constructor fully configures the brush view's paints, sizes and stacks, then places
 * the brush view over the image so it matches the image's height. setImageSource shows a bitmap
 * and records it in bitmapHistory at historyIndex. The brush view starts hidden.
 */
package belnonor.galdatia.PhotoEditor.Class;

import android.view.View;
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

public class Class_PhotoEditorView extends TouchContainer {

    public final EditorImageView imageView;
    public final BrushView brushDrawingView;
    public Bitmap currentBitmap;
    /**
     * Raw list of every bitmap passed to setImageSource. historyIndex points at the one shown and
     * is -1 while the list is empty.
     */
    public final ArrayList bitmapHistory = new ArrayList();
    public int historyIndex = -1;


    public Class_PhotoEditorView(Context context, AttributeSet attributeSet) {


        super(context, attributeSet);
        EditorImageView editorImageView = new EditorImageView(getContext(), null);
        this.imageView = editorImageView;
        // Id 1 lets the brush view's layout rules anchor to this view.
        editorImageView.setId(1);
        editorImageView.setAdjustViewBounds(true);
        editorImageView.setBackgroundColor(ColorResolver.getColor(getContext(), 2131034960));

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Rule 13 with -1 is
        // CENTER_IN_PARENT set to true.
        RelativeLayout.LayoutParams layoutParamsImage = new RelativeLayout.LayoutParams(-1, -2);
        layoutParamsImage.addRule(13, -1);


        final BrushView brushDrawingView = new BrushView(getContext(),null);
        // A size of 25 and an opacity of 255 (fully opaque) seed the widths and alphas of the
        // paints below.
        brushDrawingView.brushSize = 25.0f;
        brushDrawingView.opacity = 255;
        // The undo, redo and history stacks all start empty.
        brushDrawingView.strokes = new Stack<>();
        brushDrawingView.redoStack = new Stack<>();
        brushDrawingView.history = new Stack<>();
        // The stamp size and spacing are in dp, converted to pixels for this display.
        brushDrawingView.iconSize = BitmapHelper.dipToPxInt(brushDrawingView.getContext(), 25);
        brushDrawingView.iconPadding = BitmapHelper.dipToPxInt(brushDrawingView.getContext(), 3);
        brushDrawingView.placedIcons = new ArrayList<>();
        brushDrawingView.dirtyRect = new Rect();
        // The last call wins, so the brush view ends on a software layer, which the BlurMaskFilter
        // on blurPaint needs.
        brushDrawingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        brushDrawingView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        brushDrawingView.strokePaint = new Paint();
        brushDrawingView.currentPath = new Path();
        brushDrawingView.strokePaint.setAntiAlias(true);
        brushDrawingView.strokePaint.setDither(true);
        // The first entry of BitmapHelper's color list is parsed as a color string. The blur paint
        // uses the same color.
        brushDrawingView.strokePaint.setColor(Color.parseColor((String) BitmapHelper.getColorList().get(0)));
        brushDrawingView.strokePaint.setStyle(Paint.Style.FILL);
        brushDrawingView.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        brushDrawingView.strokePaint.setStrokeWidth(brushDrawingView.brushSize);
        brushDrawingView.strokePaint.setAlpha(brushDrawingView.opacity);
        brushDrawingView.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushDrawingView.blurPaint = new Paint();
        brushDrawingView.blurPaint.setAntiAlias(true);
        brushDrawingView.blurPaint.setDither(true);
        brushDrawingView.blurPaint.setStyle(Paint.Style.STROKE);
        brushDrawingView.blurPaint.setStrokeJoin(Paint.Join.ROUND);
        // An OUTER blur with radius 25 draws only the halo outside the stroke. That halo surrounds
        // a stroke 1.1 × 25 = 27.5 px wide.
        brushDrawingView.blurPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.OUTER));
        brushDrawingView.blurPaint.setStrokeCap(Paint.Cap.ROUND);
        brushDrawingView.blurPaint.setStrokeWidth(brushDrawingView.brushSize * 1.1f);
        brushDrawingView.blurPaint.setColor(Color.parseColor((String) BitmapHelper.getColorList().get(0)));
        brushDrawingView.blurPaint.setAlpha(brushDrawingView.opacity);
        brushDrawingView.blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushDrawingView.fillPaint = new Paint();
        brushDrawingView.fillPaint.setStyle(Paint.Style.FILL);
        brushDrawingView.fillPaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        brushDrawingView.fillPaint.setStrokeWidth(brushDrawingView.brushSize);
        brushDrawingView.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // GONE takes no layout space until the view is made visible.
        brushDrawingView.setVisibility(View.GONE);
        this.brushDrawingView = brushDrawingView;
        brushDrawingView.setVisibility(View.GONE);
        brushDrawingView.setId(2);
        RelativeLayout.LayoutParams  layoutParams3 =
                new RelativeLayout.LayoutParams(-1, -2);
        // Rules 6 and 8 are ALIGN_TOP and ALIGN_BOTTOM against view id 1, so the overlay spans
        // exactly the image's height.
        layoutParams3.addRule(13, -1);
        layoutParams3.addRule(6, 1);
        layoutParams3.addRule(8, 1);
        RelativeLayout.LayoutParams layoutParams4 =
                new RelativeLayout.LayoutParams(-1, -2);
        layoutParams4.addRule(13, -1);
        layoutParams4.addRule(6, 1);
        layoutParams4.addRule(8, 1);
        // The brush view is added after the image, so it draws on top of it.
        addView(editorImageView, layoutParamsImage);
        addView(brushDrawingView, layoutParams3);
    }

    /**
     * Returns null until setImageSource has been called once.
     */
    public Bitmap getCurrentBitmap() {
        return this.currentBitmap;
    }

    /**
     * Every call appends to bitmapHistory and advances historyIndex, so the first image sits at index 0
     * and historyIndex equals size - 1. The same bitmap passed twice is stored twice. Entries the
     * history arrows stepped back over are dropped first, or the index would lag behind the image.
     */
    public void setImageSource(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        this.currentBitmap = bitmap;
        // Example: with [A, B, C] and historyIndex lowered to 0, passing D drops B and C, leaving
        // [A, D] with an index of 1.
        this.bitmapHistory.subList(this.historyIndex + 1, this.bitmapHistory.size()).clear();
        this.bitmapHistory.add(bitmap);
        ++this.historyIndex;
    }

    public BrushView getBrushDrawingView() {
        // Returns the same instance built in the constructor.
        return this.brushDrawingView;
    }
}
