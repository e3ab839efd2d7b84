package D0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView.ViewHolder the holders extend: h is the item view, A the list
 * the holder was last bound in (set by ListRowAdapter).
 */
public class ListRowHolder extends recycler.ItemHolder {
    public final View h;
    public RecyclerView A;

    public ListRowHolder(View view) {
        super(view);
        this.h = view;
    }
}
