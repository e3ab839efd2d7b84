package app.editor.panels;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/**
 * Picks an adjustment of the photo editor's list: the row is marked, it becomes the one the
 * editor's seek bar edits (appliedIndex), and the seek bar moves to its stored level.
 */
public final class TextClickListener implements View.OnClickListener {
    public final RatioAdapter adapter;
    public final TextThumbHolder holder;
    public final int position;

    public TextClickListener(RatioAdapter adapter, TextThumbHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.e(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.appliedIndex = position;
        adapter.e(position);
        Activity_PhotoEditor editor = (Activity_PhotoEditor) adapter.editor;
        LayerItem item = (LayerItem) adapter.items.get(position);
        editor.opacitySeekBar.setProgress(Math.round(item.level * editor.opacitySeekBar.getMax()));
    }
}
