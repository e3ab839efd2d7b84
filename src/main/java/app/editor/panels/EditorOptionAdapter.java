/*
 * One adapter class serving two lists, chosen once through viewType. With 0, items holds
 * ColorOption entries drawn as swatches in OptionHolder rows, which handle their own taps. With
 * any other value, items holds EditorOption entries drawn as a label and icon in
 * EditorOptionHolder rows. a, g and h all switch on the same final field, so the holder h creates
 * matches the cast in g.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class EditorOptionAdapter extends D0.ListRowAdapter {
    public Object editor;
    /**
     * Raw list whose element type depends on viewType; an element of the other type fails the
     * casts in g with ClassCastException.
     */
    public ArrayList items;
    public int selectedPosition;
    // 0: list of ColorOption, otherwise list of EditorOption
    public final int viewType;

    public EditorOptionAdapter(final int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int a() {
        // Both branches return the same size, so the count does not depend on viewType.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void g(final ListRowHolder holder, final int position) {
        switch (this.viewType) {
            case 0:
                final OptionHolder optionHolder = (OptionHolder) holder;
                final ColorOption colorOption = (ColorOption) this.items.get(position);
                // Row 0 always shows a fixed resource, whatever its ColorOption holds; other rows
                // use color as a color when isColor and as a drawable resource id otherwise.
                if (position != 0) {
                    if (colorOption.isColor) {
                        optionHolder.swatch.setBackgroundColor(colorOption.color);
                    } else {
                        optionHolder.swatch.setBackgroundResource(colorOption.color);
                    }
                } else {
                    optionHolder.swatch.setBackgroundResource(2131165957);
                }
                // Selection is only drawn here; OptionHolder writes selectedPosition when its row
                // is tapped.
                if (this.selectedPosition == position) {
                    optionHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    optionHolder.selectedMark.setVisibility(View.GONE);
                }
                break;
            default:
                // This branch sets no click listener and no selection mark; it only fills label
                // and icon.
                final EditorOptionHolder editorOptionHolder = (EditorOptionHolder) holder;
                final EditorOption editorOption = (EditorOption) this.items.get(position);
                editorOptionHolder.label.setText(editorOption.label);
                editorOptionHolder.thumbnail.setImageResource(editorOption.iconRes);
                break;
        }
    }

    @Override
    public ListRowHolder h(final ViewGroup viewGroup, final int n) {
        switch (this.viewType) {
            case 0:
                return new OptionHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131492989, viewGroup, false));
            default:
                return new EditorOptionHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131492994, viewGroup, false));
        }
    }
}
