/*
 * Supplies square colour swatches to a grid-style AdapterView. Position 0 is the caller's colour,
 * drawn with an image resource rather than as a filled swatch. The remaining entries are built
 * once in the constructor: six hue ramps, then greys.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ColorPickerAdapter extends BaseAdapter
{
    public final ArrayList<Integer> colors;
    public final Context context;
    public final int itemSize;
    
    public ColorPickerAdapter(final FragmentActivity activity, final int firstColor) {
        this.colors = new ArrayList<>();
        this.context = activity;
        this.colors.add(firstColor);
        // The swatch size is read from a dimension resource and used for both the width and the
        // height of each cell.
        this.itemSize = (int) activity.getResources().getDimension(2131100397);
        // Each ramp has 16 entries stepping by 16, going red to yellow, yellow to green, green to
        // cyan, cyan to blue, blue to magenta, then magenta back to red. Descending ramps start at
        // 255 and stop at 15.
        for (int i = 0; i <= 255; i += 16) {
            this.colors.add(Color.rgb(255, i, 0));
        }
        for (int j = 255; j >= 0; j -= 16) {
            this.colors.add(Color.rgb(j, 255, 0));
        }
        for (int k = 0; k <= 255; k += 16) {
            this.colors.add(Color.rgb(0, 255, k));
        }
        for (int l = 255; l >= 0; l -= 16) {
            this.colors.add(Color.rgb(0, l, 255));
        }
        for (int n2 = 0; n2 <= 255; n2 += 16) {
            this.colors.add(Color.rgb(n2, 0, 255));
        }
        for (int n3 = 255; n3 >= 0; n3 -= 16) {
            this.colors.add(Color.rgb(255, 0, n3));
        }
        // grey shades from white to black
        for (int n4 = 255; n4 >= 0; n4 -= 11) {
            this.colors.add(Color.rgb(n4, n4, n4));
        }
    }
    
    @Override
    public final int getCount() {
        return this.colors.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return this.colors.get(position);
    }
    
    @Override
    public final long getItemId(final int position) {
        // Every row reports id 0, so callers must identify a swatch by position or by the view id
        // set in getView.
        return 0L;
    }
    
    @Override
    public final View getView(final int id, View view, final ViewGroup viewGroup) {
        final ImageView imageView;
        // A recycled view keeps its old image and background, so both branches below reset both of
        // them.
        if (view == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
        }
        else {
            imageView = (ImageView) view;
        }
        if (id == 0) {
            imageView.setImageResource(2131165716);
            imageView.setBackgroundColor(Color.TRANSPARENT);
        }
        else {
            imageView.setImageResource(android.R.color.transparent);
            imageView.setBackgroundColor(this.colors.get(id));
        }
        // The view id is set to the position, which lets a click handler find the chosen colour
        // index.
        imageView.setId(id);
        return imageView;
    }
}
