/*
 * A touch drawing view with three modes: mode 2 draws a white core stroke over a blurred coloured
 * halo, mode 3 stamps random icons from the current magic brush along the finger, and any other
 * value draws one plain stroke. Touch events grow currentPath or add stamps. On lift, the
 * gesture's items are pushed onto strokes and grouped as one history entry. onDraw replays every
 * committed item, then the path in progress. The setters change colour, size or opacity and go
 * through setBrushDrawingMode, which rebuilds the paints and re-enables drawing.
 */
package app.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import listeners.BrushChangeListener;
import belnonor.galdatia.PhotoEditor.ModelClass.Model_DrawBitmap;

public final class BrushView extends View {
    public Paint strokePaint;
    public Paint blurPaint;
    public Paint fillPaint;
    /**
     * Committed StrokeItems in drawing order; onDraw paints them from the bottom of the stack to
     * the top.
     */
    public Stack strokes;
    public Stack redoStack;
    /**
     * One entry per finished gesture: a list of the StrokeItems that gesture pushed onto strokes.
     */
    public Stack history;
    public Rect dirtyRect;
    /**
     * Stamps placed during the current mode-3 gesture; they are copied into history on lift and
     * then cleared.
     */
    public ArrayList placedIcons;
    public float brushSize;
    public int opacity;
    public boolean drawingEnabled;
    public int iconSize;
    public int iconPadding;
    public Path currentPath;
    public float lastX;
    public float lastY;
    /**
     * Where the last icon was stamped. It is reset to 0 on lift, so the next gesture's spacing
     * check starts from the view's origin.
     */
    public float magicLastX;
    public float magicLastY;
    public int drawMode;
    public Canvas bitmapCanvas;
    public BrushChangeListener changeListener;
    public Model_DrawBitmap magicBrush;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reapplies brushSize and opacity to all three paints, so it must run after either of them
     * changes. It also replaces currentPath, which drops any stroke in progress. The halo paint is
     * 10% wider than the brush (size 20 gives 22), and its OUTER blur of 30 px paints only outside
     * the stroke edge.
     */
    public final void initPaints() {
        drawingEnabled = true;
        currentPath = new Path();

        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(brushSize);
        strokePaint.setAlpha(opacity);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setMaskFilter(new BlurMaskFilter(30f, BlurMaskFilter.Blur.OUTER));
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeWidth(1.1f * brushSize);
        blurPaint.setAlpha(opacity);
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // fillPaint is the paint onDraw uses for stamp bitmaps.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(brushSize);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator it = strokes.iterator();
        while (it.hasNext()) {
            StrokeItem stroke = (StrokeItem) it.next();
            BitmapStamp stamp = stroke.bitmapStamp;
            if (stamp != null) {
                // The single dirtyRect is reused for every stamp instead of allocating a Rect on
                // each draw.
                dirtyRect.set(stamp.left, stamp.top, stamp.right, stamp.bottom);
                canvas.drawBitmap(stroke.bitmapStamp.bitmap, null, dirtyRect, fillPaint);
            } else {
                PaintPath pathPaint = stroke.pathPaint;
                if (pathPaint != null) {
                    canvas.drawPath(pathPaint.path, pathPaint.paint);
                }
            }
        }
        // In mode 2 the halo of the live stroke is drawn first, so the white core sits on top of
        // it.
        if (drawMode == 2) {
            canvas.drawPath(currentPath, blurPaint);
        }
        canvas.drawPath(currentPath, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero sizes, which a view can report before it has been laid
        // out.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while drawing is disabled lets the touch pass to the views beneath.
        if (!drawingEnabled) return false;
        int tx = (int) event.getX();
        int ty = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture discards anything that could have been redone.
                redoStack.clear();
                currentPath.reset();
                currentPath.moveTo(tx, ty);
                lastX = tx;
                lastY = ty;
                if (drawMode == 3) {
                    placedIcons.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 4 px on both axes are ignored without updating lastX/lastY, so small
                // motions add up: from (100,100), a move to (102,103) is skipped, but a later
                // (104,103) is drawn.
                if (Math.abs(tx - lastX) < 4 && Math.abs(ty - lastY) < 4) {
                    break;
                }
                if (drawMode != 3) {
                    // Using the previous point as the control and the midpoint as the end gives a
                    // smooth curve through the midpoints of successive samples.
                    currentPath.quadTo(lastX, lastY, (lastX + tx) / 2f, (lastY + ty) / 2f);
                    lastX = tx;
                    lastY = ty;
                } else if (Math.abs(tx - magicLastX) <= iconSize + iconPadding
                        && Math.abs(ty - magicLastY) <= iconSize + iconPadding) {
                    // skip if too close
                } else {
                    // Reached only when the finger is more than iconSize + iconPadding away from
                    // the last stamp on at least one axis: with 40 and 10, a move from (0,0) to
                    // (45,30) is skipped and (60,30) stamps.
                    Random rnd = new Random();
                    List<BitmapStamp> currentList = magicBrush.getmPositions();
                    // Index of the last stamp, or -1 when there is none, so the loop below never
                    // repeats the same icon twice in a row unless the brush has only one.
                    int index = -1;
                    if (currentList.size() > 0) {
                        index = currentList.get(currentList.size() - 1).index;
                    }
                    int randomStampIndex;
                    do {
                        randomStampIndex = rnd.nextInt(magicBrush.getLstIconWhenDrawing().size());
                    } while (randomStampIndex == index && magicBrush.getLstIconWhenDrawing().size() > 1);
                    int currentSize = iconSize;
                    Bitmap bitmap = magicBrush.getBitmapByIndex(randomStampIndex);
                    BitmapStamp stamp = new BitmapStamp();
                    // The stamp is an iconSize square whose top-left corner is at the finger.
                    stamp.left = tx;
                    stamp.top = ty;
                    stamp.right = tx + currentSize;
                    stamp.bottom = ty + currentSize;
                    stamp.bitmap = bitmap;
                    stamp.index = randomStampIndex;
                    currentList.add(stamp);
                    StrokeItem newItem = new StrokeItem();
                    newItem.bitmapStamp = stamp;
                    strokes.push(newItem);
                    // Also recorded in placedIcons so the whole gesture becomes one history entry.
                    placedIcons.add(newItem);
                    magicLastX = tx;
                    magicLastY = ty;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawMode != 3) {
                    List<StrokeItem> executed = new ArrayList<>();
                    // PaintPath copies both the path and the paint, so the later Path swap and any
                    // paint changes leave the committed stroke unchanged.
                    StrokeItem style = new StrokeItem(new PaintPath(currentPath, strokePaint));
                    strokes.push(style);
                    executed.add(style);
                    if (drawMode == 2) {
                        // In mode 2 the halo is committed as a second item on the same path, and
                        // both items go into one history entry.
                        StrokeItem eraser = new StrokeItem(new PaintPath(currentPath, blurPaint));
                        strokes.push(eraser);
                        executed.add(eraser);
                    }
                    history.push(executed);
                } else {
                    // A copy is stored because placedIcons is cleared on the next line.
                    history.push(new ArrayList(placedIcons));
                    placedIcons.clear();
                }
                currentPath = new Path();
                if (changeListener != null) {
                    ((EditorController) changeListener).onStrokeEnd(this);
                }
                magicLastX = 0f;
                magicLastY = 0f;
                break;
        }
        invalidate();
        return true;
    }

    // public methods

    public void setBrushColor(int color) {
        // Mode 1 colours the stroke and mode 2 colours the halo; other modes ignore the colour.
        if (drawMode == 1) {
            strokePaint.setColor(color);
        } else if (drawMode == 2) {
            blurPaint.setColor(color);
        }
        setBrushDrawingMode(true);
    }

    public void setBrushDrawingMode(boolean enabled) {
        drawingEnabled = enabled;
        if (enabled) {
            setVisibility(VISIBLE);
            initPaints();
        }
    }

    public void setBrushEraserSize(float size) {
        setBrushDrawingMode(true);
    }

    public void setBrushSize(float size) {
        if (drawMode == 3) {
            // In mode 3 the value is read as dp and sets the stamp size in pixels, and drawing is
            // not re-enabled; in other modes it becomes the stroke width.
            iconSize = BitmapHelper.dipToPxInt(getContext(), (int) size);
        } else {
            brushSize = size;
            setBrushDrawingMode(true);
        }
    }

    public void setBrushViewChangeListener(BrushChangeListener listener) {
        changeListener = listener;
    }

    public void setCurrentMagicBrush(Model_DrawBitmap brush) {
        magicBrush = brush;
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
        // In mode 2 the core stroke is white and the halo takes the first palette colour; other
        // modes give that colour to the stroke.
        if (mode == 2) {
            strokePaint.setColor(Color.WHITE);
            blurPaint.setColor(Color.parseColor(BitmapHelper.getColorPalette().get(0)));
            initPaints();
        } else {
            strokePaint.setColor(Color.parseColor(BitmapHelper.getColorPalette().get(0)));
            initPaints();
        }
    }

    public void setOpacity(int value) {
        opacity = value;
        setBrushDrawingMode(true);
    }
}
