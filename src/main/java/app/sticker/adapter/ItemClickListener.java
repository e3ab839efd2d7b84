/*
 * Reports the tapped RecyclerView row's item to the owner's itemListener, then records that row as
 * selected.
 */
package app.sticker.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final ValueListAdapter owner;

    public ItemClickListener(ValueListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ValueListAdapter owner = this.owner;
        // The row index comes from the parent's layout position, so the view must be a direct
        // child of a RecyclerView.
        int layoutPos = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        // The listener is notified before selectedPosition changes, so it sees the old selection
        // during the callback.
        owner.itemListener.onItemSelected(owner.items.get(layoutPos));
        owner.selectedPosition = layoutPos;
        owner.selectedView = view;
        owner.notifyDataSetChanged();
    }
}
