/*
 * Shows one square view per palette colour. selectedPosition, -1 for none, is the adapter's only
 * changing state: binding strokes each swatch from it, and a tap moves it, rebinds the old and new
 * rows and reports the new position.
 */
package adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.adapter.BaseListAdapter;
import app.sticker.adapter.ItemSelectListener;
import app.collage.view.PanelController;

/**
 * A row of colour swatches (the app's palette). A tap rings the swatch in selectedColor,
 * the others in normalColor, and reports the position to the listener; reset clears the ring.
 */
public final class TabAdapter extends BaseListAdapter<RecyclerView.ViewHolder> {
    public final ItemSelectListener listener;
    public final int normalColor;
    public final int selectedColor;
    public final int[] colors = PanelController.palette();
    public int selectedPosition = -1;

    public TabAdapter(ItemSelectListener listener, int normalColor, int selectedColor) {
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public final void reset() {
        // No row equals -1, so the rebind gives every swatch the normalColor stroke.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // 40 dp in pixels, truncated; density 1.5 gives 60, density 2.0 gives 80.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(swatch) { };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(colors[position]);
        swatch.setStroke(6, position == selectedPosition ? selectedColor : normalColor);
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(view -> {
            int previous = selectedPosition;
            // Read at tap time rather than captured from position, since a recycled holder may
            // have been rebound to another row since this bind.
            selectedPosition = holder.getAdapterPosition();
            // Rebinding both rows turns the old ring back to normalColor and draws the new one in
            // selectedColor.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            listener.onItemSelected(selectedPosition);
        });
    }
}
