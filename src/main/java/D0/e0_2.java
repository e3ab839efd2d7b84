package D0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the short name the holders use: h is the item view, A the list
 * the holder was last bound in (set by G_2).
 */
public class e0_2 extends recycler.ItemHolder {
    public final View h;
    public RecyclerView A;

    public e0_2(View view) {
        super(view);
        this.h = view;
    }
}
