/*
 * Moves ResourceAdapter's selection mark to the tapped row by notifying the old and new rows, then
 * reports the choice to imageSelector. With isCentered set, a tap on row 2 passes resourceIds[2];
 * otherwise it passes 2.
 */
package app.sticker.adapter;

import android.view.View;

public final class ResourceClickListener implements View.OnClickListener {
    public final ResourceAdapter adapter;
    public final int position;

    public ResourceClickListener(ResourceAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
        if (adapter.isCentered) {
            adapter.imageSelector.select(adapter.resourceIds[position]);
        } else {
            adapter.imageSelector.select(position);
        }
    }
}
