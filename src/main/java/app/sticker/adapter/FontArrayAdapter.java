/*
 * Feeds a font spinner with one row per Typeface in typefaces, rendering each row's text view in
 * that typeface. The row count comes from typefaces, not from the superclass's own items, so
 * typefaces and context must be set before the spinner reads it.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import belnonor.galdatia.R;

public final class FontArrayAdapter extends ArrayAdapter {
    public Context context;
    public ArrayList typefaces;

    public FontArrayAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    public final int getCount() {
        return typefaces.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is; only a missing row is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_font_spinner, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.font_text)).setTypeface((Typeface) typefaces.get(i));
        return view;
    }
}
