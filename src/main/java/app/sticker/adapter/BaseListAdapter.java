/*
 * Adds a reset hook to the shared refresh base, which each concrete list adapter must supply.
 */
package app.sticker.adapter;

import recycler.DataSetRefresher;

public abstract class BaseListAdapter<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder> extends DataSetRefresher<VH> {
    public abstract void reset();
}
