package D0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView.Adapter the adapters extend: a() item count, g() bind,
 * h() create holder, d() notifyDataSetChanged, e(i) notifyItemChanged.
 */
public abstract class ListRowAdapter extends RecyclerView.Adapter<ListRowHolder> {
    public RecyclerView owner;

    public abstract int a();

    public abstract void g(ListRowHolder holder, int position);

    public abstract ListRowHolder h(ViewGroup parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final ListRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ListRowHolder holder, int position) {
        // Holders read A to find their list at click time.
        holder.A = owner;
        g(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        owner = recyclerView;
    }
}
