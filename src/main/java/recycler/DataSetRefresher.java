package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name the lists use, typed by the row holder each list binds.
 * d() and refresh() redraw every row, refreshItem(i) one row.
 */
public abstract class DataSetRefresher<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final void d() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
