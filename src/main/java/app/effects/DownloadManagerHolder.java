package app.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.editor.panels.LayerItem;

import belnonor.galdatia.PhotoEditor.Class.Class_PhotoEditorView;

/**
 * Holder whose kind decides its role. Kind 0 is the photo editor's holder: it listens to the brush
 * view, keeps the undo lists of added views (addedViews) and undone ones (redoViews), and shows and
 * applies the adjust panel's adjustments.
 * Kind 2 is the state of a download manager (requests, queue, sequence, workers, delivery), filled
 * and run by DelegateAdapter and DownloadWorker.
 */
public final class DownloadManagerHolder implements listeners.BrushChangeListener, EditorController {
    public final int kind;
    // kind 0: the canvas, its brush view, the undo lists and the screen told of changes
    public Object parentView;
    public Object brushDrawingView;
    public Object addedViews;
    public Object redoViews;
    public Object editorListener;
    // kind 2: the download manager's parts
    public Object requests;
    public Object queue;
    public Object sequence;
    public Object workers;
    public Object delivery;
    // the image the open adjust panel started from
    public Bitmap adjustBase;

    public DownloadManagerHolder(int kind) {
        this.kind = kind;
    }

    /**
     * A stroke put back by redo counts as one added view, taken from the undone ones.
     */
    @Override
    public void onStrokeAdded(BrushView brushView) {
        ArrayList redo = (ArrayList) redoViews;
        if (redo != null && !redo.isEmpty()) redo.remove(redo.size() - 1);
        ((ArrayList) addedViews).add(brushView);
    }

    /**
     * A finished stroke counts as one added view. Drawing anew makes every undone view
     * unreachable for redo, as in any undo list.
     */
    @Override
    public void onStrokeEnd(BrushView brushView) {
        if (redoViews != null) ((ArrayList) redoViews).clear();
        ((ArrayList) addedViews).add(brushView);
    }

    /** Drops every stroke on the brush view and the brush entries of the undo lists. */
    public void clearAll() {
        BrushView brushView = (BrushView) brushDrawingView;
        if (brushView == null) return;
        brushView.strokes.clear();
        brushView.redoStack.clear();
        brushView.history.clear();
        // Every entry of the brush view goes, not just the first one.
        ((ArrayList) addedViews).removeIf(v -> v == brushView);
        ((ArrayList) redoViews).removeIf(v -> v == brushView);
        brushView.invalidate();
    }

    /**
     * Leaving the brush panel without applying: the strokes not merged into the image are
     * dropped and the brush view is hidden until brush mode is entered again.
     */
    public void exitBrushMode() {
        clearAll();
        BrushView brushView = (BrushView) brushDrawingView;
        if (brushView != null) brushView.setVisibility(View.GONE);
        Class_PhotoEditorView canvas = (Class_PhotoEditorView) parentView;
        if (canvas != null) canvas.invalidate();
    }

    /**
     * Shows the photo editor's adjustments (RatioAdapter's LayerItems, in the order brightness,
     * contrast, saturation, highlight, sharpen, exposure) at their levels on the canvas; the image
     * in the history stays as it was until applyAdjustments.
     */
    public void previewAdjustments(List items) {
        Class_PhotoEditorView canvas = (Class_PhotoEditorView) parentView;
        if (adjustBase == null) adjustBase = canvas.getCurrentBitmap();
        if (adjustBase != null) canvas.imageView.setImageBitmap(adjusted(adjustBase, items, false));
    }

    /** Keeps the adjusted image as a new history entry; the levels go back to neutral. */
    public void applyAdjustments(List items) {
        Class_PhotoEditorView canvas = (Class_PhotoEditorView) parentView;
        if (adjustBase != null) canvas.setImageSource(adjusted(adjustBase, items, true));
        resetAdjustments(items);
    }

    /** Leaves the adjust panel without applying: the canvas shows the image as it was. */
    public void cancelAdjustments(List items) {
        Class_PhotoEditorView canvas = (Class_PhotoEditorView) parentView;
        canvas.imageView.setImageBitmap(canvas.getCurrentBitmap());
        resetAdjustments(items);
    }

    void resetAdjustments(List items) {
        adjustBase = null;
        for (Object item : items) {
            LayerItem layer = (LayerItem) item;
            layer.level = (layer.neutral - layer.min) / (layer.max - layer.min);
        }
    }

    /** The colour adjustments as one matrix, sharpening (slow) only when kept. */
    static Bitmap adjusted(Bitmap base, List items, boolean sharpen) {
        float[] v = new float[6];
        for (int i = 0; i < 6 && i < items.size(); i++) v[i] = ((LayerItem) items.get(i)).value();
        ColorMatrix cm = new ColorMatrix();
        float b = v[0] * 255, c = v[1], t = 128 * (1 - c);
        cm.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t + b, 0, c, 0, 0, t + b, 0, 0, c, 0, t + b, 0, 0, 0, 1, 0}));
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(v[2]);
        cm.postConcat(saturation);
        // Highlight lifts (or lowers) bright tones more than dark ones; exposure is in stops.
        float gain = (1 + v[3] * 0.25f) * (float) Math.pow(2, v[5]);
        cm.postConcat(new ColorMatrix(new float[]{gain, 0, 0, 0, 0, 0, gain, 0, 0, 0, 0, 0, gain, 0, 0, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(base, 0, 0, paint);
        if (sharpen && v[4] != 0) sharpen(out, v[4] * 0.25f);
        return out;
    }

    /** 3x3 sharpening in place: each pixel plus amount times its difference to its neighbours. */
    static void sharpen(Bitmap bitmap, float amount) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        System.arraycopy(in, 0, out, 0, in.length);
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x, px = in[i], rgb = px & 0xFF000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int center = (px >> shift) & 255;
                    int around = ((in[i - 1] >> shift) & 255) + ((in[i + 1] >> shift) & 255)
                            + ((in[i - w] >> shift) & 255) + ((in[i + w] >> shift) & 255);
                    int value = Math.round(center + amount * (4 * center - around));
                    rgb |= Math.max(0, Math.min(255, value)) << shift;
                }
                out[i] = rgb;
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }
}
