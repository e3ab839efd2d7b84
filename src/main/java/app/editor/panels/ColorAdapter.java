/*
 * Shows a list of color strings. g fills each row's swatch with Color.parseColor of its entry and
 * shows selectedMark on the row at selectedPosition. It also attaches a ColorClickListener that
 * moves the selection and applies the color.
 */
package app.editor.panels;

import D0.ListRowAdapter;
import D0.ListRowHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import app.listeners.ColorSelectListener;

public final class ColorAdapter extends ListRowAdapter {
    public ColorSelectListener editor;
    public ArrayList<String> colors;
    public int selectedPosition;

    @Override
    public int a() {
        return this.colors.size();
    }

    @Override
    public void g(final ListRowHolder holder, final int n) {
        final ColorHolder colorHolder = (ColorHolder)holder;
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot read, so every entry of colors must
        // parse.
        colorHolder.swatch.setBackgroundColor(Color.parseColor(this.colors.get(n)));
        if (this.selectedPosition == n) {
            colorHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            colorHolder.selectedMark.setVisibility(View.GONE);
        }
        final ColorClickListener colorClickListener = new ColorClickListener(this, n);
        colorHolder.h.setOnClickListener((View.OnClickListener)colorClickListener);
    }

    @Override
    public ListRowHolder h(final ViewGroup viewGroup, final int n) {
        // Views are looked up once here and kept on the holder, so g does not search the layout on
        // each bind.
        final ColorHolder colorHolder = new ColorHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492987, viewGroup, false));
        colorHolder.swatch = colorHolder.h.findViewById(2131297253);
        colorHolder.selectedMark = (ImageView)colorHolder.h.findViewById(2131296727);
        return colorHolder;
    }
}
