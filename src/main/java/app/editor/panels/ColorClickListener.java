/*
 * On a tap, moves ColorAdapter's selection to the tapped row and sets that row's color on the
 * BrushView held by Activity_PhotoEditor's static downloadHolder.
 */
package app.editor.panels;

import android.graphics.Color;
import android.view.View;

import app.effects.BrushView;
import app.effects.DownloadManagerHolder;
import app.listeners.ColorSelectListener;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(final ColorAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.e(this.adapter.selectedPosition);
        final int position = this.position;
        this.adapter.selectedPosition = position;
        this.adapter.e(position);
        final ColorSelectListener listener = this.adapter.editor;
        final String s = this.adapter.colors.get(this.position);
        ((Activity_PhotoEditor) listener).getClass();
        // The brush is reached through the static downloadHolder, not through the listener; editor
        // is only cast to Activity_PhotoEditor, and a listener of another type fails with
        // ClassCastException.
        final DownloadManagerHolder editorHolder = Activity_PhotoEditor.downloadHolder;
        final int parseColor = Color.parseColor(s);
        final BrushView brushView = (BrushView) editorHolder.brushDrawingView;
        // With no brushDrawingView the color is dropped, but the selection has already moved.
        if (brushView != null) {
            brushView.setBrushColor(parseColor);
        }
        this.adapter.d();
    }
}
