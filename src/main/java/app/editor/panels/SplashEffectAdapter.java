package app.editor.panels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import D0.ListRowAdapter;
import D0.ListRowHolder;
import panels.ColorItem;
import panels.SplashEffectListener;

/**
 * The splash editor's colour swatches (ColorItem); a tap marks the swatch and tells the listener.
 * items, listener and selectedPosition are set by the splash editor before display.
 */
public final class SplashEffectAdapter extends ListRowAdapter {
    public ArrayList<ColorItem> items;
    public SplashEffectListener listener;
    public int selectedPosition;

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void g(ListRowHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        colorHolder.swatch.setBackgroundColor(items.get(position).color);
        colorHolder.selectedMark.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        colorHolder.h.setOnClickListener(view -> {
            e(selectedPosition);
            selectedPosition = position;
            e(position);
            listener.onColorSelected(items.get(position));
        });
    }

    @Override
    public ListRowHolder h(ViewGroup viewGroup, int viewType) {
        // Same row as ColorAdapter's swatches.
        ColorHolder colorHolder = new ColorHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492987, viewGroup, false));
        colorHolder.swatch = colorHolder.h.findViewById(2131297253);
        colorHolder.selectedMark = (ImageView) colorHolder.h.findViewById(2131296727);
        return colorHolder;
    }
}
