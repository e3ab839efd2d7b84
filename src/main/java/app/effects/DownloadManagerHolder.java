package app.effects;

import android.view.View;

import java.util.ArrayList;

import belnonor.galdatia.PhotoEditor.Class.Class_PhotoEditorView;

/**
 * Holder whose kind decides its role. Kind 0 is the photo editor's brush holder: it listens to the
 * brush view and keeps the undo lists of added views (addedViews) and undone ones (redoViews).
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

    public DownloadManagerHolder(int kind) {
        this.kind = kind;
    }

    /**
     * A finished stroke counts as one added view. Drawing anew makes the oldest undone view
     * unreachable for redo, as in any undo list.
     */
    @Override
    public void onStrokeAdded(BrushView brushView) {
        ArrayList redo = (ArrayList) redoViews;
        if (redo != null && !redo.isEmpty()) redo.remove(redo.size() - 1);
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
}
