package app.collage.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import app.effects.ScaleListener;
import app.events.TouchGestureListener;
import app.keyframes.CallbackWrapper;
import belnonor.galdatia.Collage.Class.Class_StickerFrameLayout;

/**
 * One sticker image laid over the collage. It is moved with one finger, scaled with two
 * (ScaleListener, last mode), turned with two (RotationGestureDetector via CallbackWrapper) and
 * removed with its delete icon; taps go through TouchGestureListener mode 3.
 */
public class TextOverlayView extends DecorateView {
    /** Smallest scale factor one scale event may apply. */
    public static final float MIN_SCALE = 0.8f;

    /** Holds the item's transform from bitmap space to view space. */
    public static final class Layer {
        public final Matrix canvasMatrix = new Matrix();
        /** Set while the item is snapped in place: touches are then tested unmapped (StickerView). */
        public boolean snapMode;

        public boolean getSnapMode() {
            return snapMode;
        }
    }

    // The gesture classes reach the one transform under three names.
    public final Layer canvas = new Layer();
    public final Layer layerState = canvas;
    public final Layer activeItem = canvas;
    public final Bitmap bitmap, deleteIcon, scaleIcon;
    public final String path;
    public final RectF bounds, boundsRect;
    public final Matrix inverseMatrix = new Matrix();
    public final float[] touchPoint = new float[2], pivotPoint = new float[2], centerPoint = new float[2];
    public final float[] matrixValues = new float[9];
    public boolean hit, pressed, active, firstTouch = true, locked, rotationSnapped;
    public float scaleFactor = 1f, currentScale = 1f, currentRotation;
    public OrderCallback orderCallback;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final RotationGestureDetector rotationDetector;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public TextOverlayView(Context context, Bitmap bitmap, Object unused, Bitmap deleteIcon, Bitmap scaleIcon, int kind, String path) {
        super(context);
        this.bitmap = bitmap;
        this.deleteIcon = deleteIcon;
        this.scaleIcon = scaleIcon;
        this.path = path;
        this.bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.boundsRect = bounds;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        // The gesture classes number a sticker 2 (taps) and 3 (pinch), a text overlay 3 and 4.
        boolean sticker = this instanceof StickerView;
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this, sticker ? 2 : 3));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, sticker ? 3 : 4));
        rotationDetector = new RotationGestureDetector(new CallbackWrapper(this, 0));
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Starts at a size that fits a phone screen, centred once the view has its size.
        float scale = Math.min(1f, 400f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        canvas.canvasMatrix.postScale(scale, scale);
        currentScale = scale;
    }

    /** The first size is the sticker frame's, whose middle is the collage's middle. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            float[] c = {bounds.centerX(), bounds.centerY()};
            canvas.canvasMatrix.mapPoints(c);
            canvas.canvasMatrix.postTranslate(w / 2f - c[0], h / 2f - c[1]);
        }
    }

    public void setTextAndStickerSelectedListner(OrderCallback callback) {
        this.orderCallback = callback;
    }

    public boolean hitTest(float x, float y) {
        return bounds.contains(x, y);
    }

    public float getScale() {
        canvas.canvasMatrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[0], matrixValues[3]);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return distanceTo(x, y) > 0f;
    }

    /**
     * The sticker frame hands the touch to the highest score above -1: on the item (or on the
     * delete icon of a selected one) 1 plus its drawing place, so the front one wins; off it, -1
     * less the distance.
     */
    @Override
    public float distanceTo(float x, float y) {
        float[] p = {x, y};
        canvas.canvasMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(p);
        if (bounds.contains(p[0], p[1]) || pressed && deleteIcon != null && onIcon(0, x, y)) {
            return getParent() instanceof ViewGroup ? 1f + ((ViewGroup) getParent()).indexOfChild(this) : 1f;
        }
        float[] c = {bounds.centerX(), bounds.centerY()};
        canvas.canvasMatrix.mapPoints(c);
        return -1f - (float) Math.hypot(x - c[0], y - c[1]);
    }

    @Override
    public void setDecorateViewSelected(boolean selected) {
        pressed = selected;
        active = selected;
        invalidate();
    }

    /** Centre of a corner icon in view space; corner 0 is top-left (delete), 2 bottom-right. */
    private float[] corner(int corner) {
        float[] p = {corner == 0 ? bounds.left : bounds.right, corner == 0 ? bounds.top : bounds.bottom};
        canvas.canvasMatrix.mapPoints(p);
        return p;
    }

    private boolean onIcon(int corner, float x, float y) {
        float[] p = corner(corner);
        return Math.hypot(p[0] - x, p[1] - y) < 50;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In the sticker frame only the item that the frame picked takes the gesture.
        if (getParent() instanceof Class_StickerFrameLayout && ((Class_StickerFrameLayout) getParent()).selectedSticker != this) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (pressed && deleteIcon != null && onIcon(0, event.getX(), event.getY())) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(this);
                    onViewRemoved();
                }
                return true;
            }
            touchPoint[0] = event.getX();
            touchPoint[1] = event.getY();
            canvas.canvasMatrix.invert(inverseMatrix);
            inverseMatrix.mapPoints(touchPoint);
            hit = hitTest(touchPoint[0], touchPoint[1]);
            if (hit && orderCallback != null) {
                orderCallback.applyOrder(this);
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        rotationDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && (pressed || hit)) {
            canvas.canvasMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        // When the first finger lifts, the finger that stays becomes the first one.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(keep);
        lastY = event.getY(keep);
        active = pressed;
        // Touches that miss the sticker fall through to the views below it.
        return pressed || hit;
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, canvas.canvasMatrix, null);
        if (pressed) {
            RectF frame = new RectF();
            canvas.canvasMatrix.mapRect(frame, bounds);
            c.drawRect(frame, borderPaint);
            if (deleteIcon != null) {
                float[] p = corner(0);
                c.drawBitmap(deleteIcon, p[0] - deleteIcon.getWidth() / 2f, p[1] - deleteIcon.getHeight() / 2f, null);
            }
            if (scaleIcon != null) {
                float[] p = corner(2);
                c.drawBitmap(scaleIcon, p[0] - scaleIcon.getWidth() / 2f, p[1] - scaleIcon.getHeight() / 2f, null);
            }
        }
    }
}
