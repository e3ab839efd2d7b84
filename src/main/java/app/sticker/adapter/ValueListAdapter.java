package app.sticker.adapter;

import android.view.View;

import java.util.List;

import recycler.DataSetRefresher;
import recycler.ItemHolder;

/**
 * Base of the lists of plain int values (colours, sizes) where one is selected: items holds the
 * values, itemListener hears the tapped one (see ItemClickListener), selectedPosition and
 * selectedView mark it.
 */
public abstract class ValueListAdapter extends DataSetRefresher<ItemHolder> {
    public List<Integer> items;
    public ItemSelectListener itemListener;
    public int selectedPosition;
    public View selectedView;
}
