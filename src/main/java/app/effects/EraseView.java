package app.effects;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import app.galdatia.util.MultiTypeHandler;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;

/**
 * The erase screen's canvas: shows the image 1:1 and edits a copy of it. MODE 1 erases along the
 * finger, 4 restores from the original, 2 erases the area of similar colour around a tap
 * (EraseTask, tolerance), 3 keeps only what a drawn loop encloses, 0 (pan) takes no touches. The
 * brush works offsetY pixels above the finger so the finger does not hide it; two fingers pinch
 * the view (shaderFactory). Every step is kept (pathList, brushSizes, modes, historyList) up to
 * historyIndex, so redraw can replay them after an undo or redo.
 */
public class EraseView extends ImageView {
    /** The last tap of auto mode, where a threshold change erases again. */
    public static Point seed;
    /** Shared by every erase view: the mode the screen last chose. */
    public static int currentMode;

    public Bitmap sourceBitmap, drawingBitmap, originalBitmap, cursorBitmap;
    public Object source;
    public Canvas drawingCanvas;
    public int modeErase = 1, modeAuto = 2, modeLasso = 3, modeZoom = 4;
    public int mode, tolerance = 30, brushSize = 18, eraseSize = 18, strokeWidth, offsetX, offsetY;
    public int canvasWidth, canvasHeight;
    public float touchX, touchY, pointRadius, scaleStep;
    public ArrayList pathList = new ArrayList(), brushSizes = new ArrayList(), modes = new ArrayList();
    public ArrayList historyList = new ArrayList(), redoPaths = new ArrayList(), lassoPoints = new ArrayList();
    public int historyIndex = -1;
    public boolean isTouched, isTouching, isFirstDraw, drawEnabled, isZooming, isMoving, showCursor,
            showTarget, canErase, isDragging, isInitial, isAutoMode, busy, touchEnabled;
    public Paint linePaint = new Paint(), dashPaint = new Paint(), bitmapPaint = new Paint(), erasePaint = new Paint();
    public Path lassoPath = new Path(), erasePath = new Path();
    public BrushShaderFactory shaderFactory;
    public Activity_ErasePhoto activity;
    public ProgressDialog progressDialog;
    public Object historyListener;
    public Object actionListener;

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * The first bitmap becomes the source (copied, since the caller may recycle it); any call
     * starts the edited copy over from the source.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != sourceBitmap) {
            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            source = sourceBitmap;
        }
        drawingBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawingCanvas = new Canvas(drawingBitmap);
        super.setImageBitmap(drawingBitmap);
    }

    public void setMODE(int mode) {
        this.mode = mode;
        currentMode = mode;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setInteractive(boolean interactive) {
        touchEnabled = interactive;
    }

    public int getOffset() {
        return offsetY;
    }

    public void setOffset(int offset) {
        offsetY = offset;
    }

    /** Brush size in dp. */
    public void setRadius(int radius) {
        brushSize = radius;
        eraseSize = BitmapHelper.dpToPx(getContext(), radius);
        erasePaint.setStrokeWidth(eraseSize);
    }

    public void setThreshold(int threshold) {
        tolerance = threshold;
    }

    public void setUndoRedoListener(Object listener) {
        historyListener = listener;
    }

    public void setActionListener(Object listener) {
        actionListener = listener;
    }

    public Bitmap getFinalBitmap() {
        return drawingBitmap;
    }

    /** Paint that brings back the original pixels along a stroke. */
    private Paint restorePaint(int width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        BitmapShader shader = Activity_ErasePhoto.brushShader;
        paint.setShader(shader != null ? shader : new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        return paint;
    }

    private void drawStroke(Path path, int width, int strokeMode) {
        if (strokeMode == modeZoom) {
            drawingCanvas.drawPath(path, restorePaint(width));
        } else {
            float old = erasePaint.getStrokeWidth();
            erasePaint.setStrokeWidth(width);
            drawingCanvas.drawPath(path, erasePaint);
            erasePaint.setStrokeWidth(old);
        }
    }

    /** Rebuilds the edited copy from the source and the steps up to historyIndex. */
    public void redraw() {
        drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        drawingCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        for (int i = 0; i <= historyIndex && i < pathList.size(); i++) {
            Bitmap snapshot = (Bitmap) historyList.get(i);
            if (snapshot != null) {
                drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawingCanvas.drawBitmap(snapshot, 0, 0, null);
            } else {
                drawStroke((Path) pathList.get(i), (Integer) brushSizes.get(i), (Integer) modes.get(i));
            }
        }
        invalidate();
    }

    /** Adds a step after the current one, dropping the undone steps beyond it. */
    public void addStep(Path path, int stepMode, Bitmap snapshot) {
        while (pathList.size() > historyIndex + 1) {
            int last = pathList.size() - 1;
            pathList.remove(last);
            brushSizes.remove(last);
            modes.remove(last);
            historyList.remove(last);
        }
        pathList.add(path);
        brushSizes.add(eraseSize);
        modes.add(stepMode);
        historyList.add(snapshot);
        historyIndex++;
        if (snapshot != null) {
            redraw();
        }
        notifyHistory();
    }

    /** true undoes the last step, false redoes the next one. */
    public void undoOrRedo(boolean undo) {
        if (undo && historyIndex >= 0) {
            historyIndex--;
        } else if (!undo && historyIndex + 1 < pathList.size()) {
            historyIndex++;
        } else {
            return;
        }
        redraw();
        notifyHistory();
    }

    private void notifyHistory() {
        if (historyListener != null) {
            int redo = historyList.size() - (historyIndex + 1);
            ((MultiTypeHandler) historyListener).updateEraseNeonIcon(historyIndex + 1, historyIndex >= 0);
            ((MultiTypeHandler) historyListener).updateEraseImageIcon(redo, redo > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || drawingBitmap == null) {
            return false;
        }
        if (event.getPointerCount() > 1 && shaderFactory != null) {
            // A second finger turns the stroke into a pinch of the whole view.
            isTouching = false;
            erasePath.reset();
            lassoPath.reset();
            redraw();
            return shaderFactory.onTouchEvent(this, event);
        }
        touchX = event.getX();
        touchY = event.getY();
        float x = touchX, y = touchY - offsetY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                erasePath = new Path();
                erasePath.moveTo(x, y);
                lassoPath = new Path();
                lassoPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouching) {
                    break;
                }
                erasePath.lineTo(x, y);
                lassoPath.lineTo(x, y);
                if (mode == modeErase || mode == modeZoom) {
                    drawStroke(erasePath, eraseSize, mode);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isTouching) {
                    break;
                }
                isTouching = false;
                if (mode == modeErase || mode == modeZoom) {
                    erasePath.lineTo(x, y);
                    drawStroke(erasePath, eraseSize, mode);
                    addStep(erasePath, mode, null);
                } else if (mode == modeLasso) {
                    lassoPath.lineTo(x, y);
                    lassoPath.close();
                    Bitmap kept = Bitmap.createBitmap(drawingBitmap.getWidth(), drawingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(kept);
                    canvas.clipPath(lassoPath, Region.Op.INTERSECT);
                    canvas.drawBitmap(drawingBitmap, 0, 0, null);
                    addStep(new Path(lassoPath), mode, kept);
                } else if (mode == modeAuto && !busy) {
                    seed = new Point((int) x, (int) y);
                    busy = true;
                    new EraseTask(this, seed, 0).execute();
                }
                break;
            default:
                isTouching = false;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouching && showCursor) {
            // The brush circle above the finger, joined to it by a dashed line.
            canvas.drawLine(touchX, touchY, touchX, touchY - offsetY, dashPaint);
            canvas.drawCircle(touchX, touchY - offsetY, eraseSize / 2f, linePaint);
            if (mode == modeLasso) {
                canvas.drawPath(lassoPath, dashPaint);
            }
        }
    }
}
