/*
 * Runs one of two UI updates on the photo editor, chosen by the mode given at construction: mode 0
 * merges the shared brush view's strokes into the edited image, and any other mode sizes the
 * editor view to fit the screen. Both paths reach the editor view and the brush holder through
 * static fields of the activity. Both end with setInputBlocked(false), so input blocked while the
 * work ran is given back. Because it changes views directly, it has to run on the UI thread.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Stack;

import app.effects.BrushView;
import app.effects.PaintPath;
import app.effects.StrokeItem;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.PhotoEditor.Class.Class_PhotoEditorView;

public final class EditorUpdateRunnable
implements Runnable {
    public final int mode;
    public final Activity_PhotoEditor editor;

    public EditorUpdateRunnable(Activity_PhotoEditor activity_PhotoEditor, int n) {
        this.mode = n;
        this.editor = activity_PhotoEditor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Merge the brush strokes into the current image
                BrushView drawView = (BrushView) Activity_PhotoEditor.downloadHolder.brushDrawingView;
                // Brush drawing is turned off before the merge. The null check covers a holder
                // that has no brush view.
                if (drawView != null) {
                    drawView.setBrushDrawingMode(false);
                }
                Activity_PhotoEditor activity_PhotoEditor = this.editor;
                activity_PhotoEditor.slideDown(activity_PhotoEditor.brushPanel);
                activity_PhotoEditor.slideUp(activity_PhotoEditor.optionList);
                Class_PhotoEditorView class_PhotoEditorView = Activity_PhotoEditor.editorView;
                BrushView drawView2 = (BrushView) Activity_PhotoEditor.downloadHolder.brushDrawingView;
                Bitmap bitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
                // The merged bitmap takes the brush view's size, not the image's, and the current
                // bitmap is stretched to fill it. A 2000x1000 image under a 1080x540 brush view
                // becomes 1080x540 pixels.
                int n = drawView2.getWidth();
                int n5 = drawView2.getHeight();
                Bitmap bitmap2 = Bitmap.createBitmap(n, n5, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap2);
                canvas.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, n, n5), null);
                // A Stack iterates from the first pushed item to the last, so strokes are replayed
                // oldest first and later ones paint over earlier ones.
                for (StrokeItem strokeItem : (Stack<StrokeItem>) drawView2.strokes) {
                    if (strokeItem.bitmapStamp != null) {
                        // The brush view's dirtyRect serves as scratch space for each stamp's
                        // bounds, so its previous contents are overwritten here.
                        Rect rect = drawView2.dirtyRect;
                        rect.set(strokeItem.bitmapStamp.left, strokeItem.bitmapStamp.top, strokeItem.bitmapStamp.right, strokeItem.bitmapStamp.bottom);
                        canvas.drawBitmap(strokeItem.bitmapStamp.bitmap, null, rect, drawView2.fillPaint);
                        continue;
                    }
                    PaintPath paintPath = strokeItem.pathPaint;
                    // An item with neither a bitmap stamp nor a path draws nothing.
                    if (paintPath == null) continue;
                    canvas.drawPath(paintPath.path, paintPath.paint);
                }
                class_PhotoEditorView.setImageSource(bitmap2);
                // The holder is cleared only after the loop has read every stroke and the merged
                // bitmap has been set.
                Activity_PhotoEditor.downloadHolder.clearAll();
                activity_PhotoEditor.setInputBlocked(false);
                activity_PhotoEditor.delayedRefresh();
                return;
            }
            default: {
                // Fit the image view inside the container, keeping the bitmap's aspect ratio
                Activity_PhotoEditor activity_PhotoEditor = this.editor;
                try {
                    Display display = activity_PhotoEditor.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    // Available width is the whole display width. Available height is the parent's
                    // current height, which reads 0 if the parent has not been laid out yet.
                    int n = point.x;
                    int n2 = ((android.view.View) Activity_PhotoEditor.editorView.getParent()).getHeight();
                    int n3 = Activity_PhotoEditor.editorView.getCurrentBitmap().getWidth();
                    float f = Activity_PhotoEditor.editorView.getCurrentBitmap().getHeight();
                    float f2 = n3;
                    // f3 is the height the image needs at full display width. On a 1080-wide
                    // display a 2000x1000 bitmap needs 540, so with a 1600-high parent it fits and
                    // takes the else branch.
                    float f3 = (float)n * f / f2;
                    int n4 = (int)f3;
                    // When the image is too tall, height is pinned to the parent and width is
                    // scaled down. A 1000x3000 bitmap needs 3240 > 1600, so width becomes
                    // 1600*1000/3000 = 533 with MATCH_PARENT height, centered in the parent (rule
                    // 13).
                    if (n4 > n2) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)((float)n2 * f2 / f), -1);
                        layoutParams.addRule(13);
                        Activity_PhotoEditor.editorView.setLayoutParams(layoutParams);
                        Activity_PhotoEditor.editorView.setVisibility(View.VISIBLE);
                    } else {
                        // When the image fits, it gets MATCH_PARENT width and WRAP_CONTENT height,
                        // centered the same way.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams.addRule(13);
                        Activity_PhotoEditor.editorView.setLayoutParams(layoutParams);
                        Activity_PhotoEditor.editorView.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception exception) {
                    // Any failure, such as a missing bitmap or parent, is only printed, and the
                    // view keeps its old layout params.
                    exception.printStackTrace();
                }
                // Input is unblocked whether or not the resize succeeded.
                activity_PhotoEditor.setInputBlocked(false);
                return;
            }
        }
    }
}
