/*
 * Row holder for the color list of EditorOptionAdapter that is also its own click listener. On a
 * tap it finds its row through the RecyclerView in A and stores that row as the adapter's
 * selectedPosition. It then applies the row's ColorOption color to the drip editor's dripFrame
 * background and bottomDripView color filter.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;

public final class OptionHolder extends ListRowHolder implements View.OnClickListener {
    public final EditorOptionAdapter adapter;
    public final ImageView selectedMark;
    public final View swatch;

    public OptionHolder(final EditorOptionAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.swatch = view.findViewById(2131297253);
        this.selectedMark = (ImageView) view.findViewById(2131296727);
        final RelativeLayout layout = (RelativeLayout) view.findViewById(2131296654);
        // The listener is registered once per holder, so the row cannot be fixed here and is
        // looked up at tap time.
        view.setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onClick(final View view) {
        final RecyclerView recyclerView = this.A;
        int position;
        // Position is -1 when A is null; otherwise getChildAdapterPosition gives the row's current
        // index.
        if (recyclerView == null) {
            position = -1;
        } else {
            position = recyclerView.getChildAdapterPosition(this.h);
        }
        this.adapter.selectedPosition = position;
        // editor must be an Activity_DripEditor, since it is cast to EditorCallback and then to
        // that activity.
        final EditorCallback editorCallback = (EditorCallback) this.adapter.editor;
        final ColorOption colorOption = (ColorOption) this.adapter.items.get(position);
        final Activity_DripEditor activity_DripEditor = (Activity_DripEditor) editorCallback;
        activity_DripEditor.getClass();
        // Both branches pass color to setBackgroundColor and setColorFilter alike, whatever
        // isColor holds.
        if (colorOption.isColor) {
            activity_DripEditor.dripFrame.setBackgroundColor(colorOption.color);
            activity_DripEditor.bottomDripView.setColorFilter(colorOption.color);
        } else {
            activity_DripEditor.dripFrame.setBackgroundColor(colorOption.color);
            activity_DripEditor.bottomDripView.setColorFilter(colorOption.color);
        }
        this.adapter.d();
    }
}
