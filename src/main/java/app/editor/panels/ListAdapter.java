/*
 * Shows one category's items as padded text rows built in code. A tap selects a single row: it
 * moves selectedPosition, makes selectedItems hold only that item, and redraws the old and the new
 * row.
 */
package app.editor.panels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import D0.ListRowAdapter;
import D0.ListRowHolder;
import app.editor.actions.DelegateAdapter;

/**
 * The items of one category as a list of labels. A tap marks the row at selectedPosition and
 * records it in selectedItems.
 */
public final class ListAdapter extends ListRowAdapter {
    public int mode;
    public ArrayList selectedItems;
    public int selectedPosition;
    public Context context;
    public ArrayList items;
    public String category;
    public DelegateAdapter callback;

    @Override
    public final int a() {
        // An unset list counts as empty, so the adapter can exist before its items arrive.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void g(ListRowHolder holder, int position) {
        TextView label = (TextView) holder.h;
        // Items can be of any type; each row shows the item's string form.
        label.setText(String.valueOf(items.get(position)));
        label.setSelected(position == selectedPosition);
        label.setOnClickListener(view -> {
            int previous = selectedPosition;
            selectedPosition = position;
            // Cleared first, so the list holds at most the one tapped item; it must be set before
            // any tap.
            selectedItems.clear();
            selectedItems.add(items.get(position));
            // A previous position of -1 means nothing was selected, so there is no old row to
            // redraw.
            if (previous >= 0) {
                e(previous);
            }
            e(position);
        });
    }

    @Override
    public final ListRowHolder h(ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // Twelve dp on each side. For example, at density 2 that is 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        return new ListRowHolder(label);
    }
}
