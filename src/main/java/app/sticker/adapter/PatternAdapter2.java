/*
 * Shows pattern items in a RecyclerView and tracks a single selected row. Binding loads each
 * item's thumb URL with Glide and shows the check mark only on the row at selectedIndex. The
 * adapter is the click listener of every row it creates. A tap resets the previous row's
 * background, then reports the position to the listener unless multiSelect is set. When selectable
 * is set, the tap also records the new selection and colors the tapped row.
 */
package app.sticker.adapter;

import app.common.ItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;

public final class PatternAdapter2 extends BaseListAdapter<ItemHolder> implements View.OnClickListener {

    /**
     * Holds Model_PatternItem.Datum entries; counting and binding index into it directly, so it
     * must be set before the list is shown.
     */
    public ArrayList patterns;
    public RecyclerView recyclerView;
    public ItemSelectListener listener;
    public boolean multiSelect;
    public boolean selectable;
    public Context context;
    public int selectedIndex;
    public View selectedView;
    public int selectedColor;
    public int normalColor;

    @Override
    public final int getItemCount() {
        return this.patterns.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so onClick can find the holder of the previously selected row.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        PatternViewHolder patternHolder = (PatternViewHolder) holder;
        String thumb = ((Model_PatternItem.Datum) this.patterns.get(position)).thumb;
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(patternHolder.owner.context).load(thumb).centerCrop()).into(patternHolder.thumbnail);
        if (this.selectedIndex == position) {
            patternHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            patternHolder.checkMark.setVisibility(View.GONE);
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(2131492920, null);
        // multiSelect is passed on so that, in that mode, thumbnails are cropped to fill.
        PatternViewHolder holder = new PatternViewHolder(this, view, this.multiSelect);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public final void reset() {
        // With -1 no row matches during binding, so no check mark is shown.
        this.selectedIndex = -1;
    }

    @Override
    public void onClick(View view) {
        this.recyclerView.getClass();
        // The position is read from the tapped view's parent, so one listener serves every row
        // without capturing an index.
        int position = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        // Returns null when selectedIndex is -1 or that row is not laid out, and then no
        // background is reset.
        ItemHolder previous = (ItemHolder) this.recyclerView.findViewHolderForLayoutPosition(this.selectedIndex);
        if (previous != null) {
            View previousView = previous.itemView;
            if (previousView != null) {
                previousView.setBackgroundColor(this.normalColor);
            }
        }
        if (this.multiSelect) {
            Model_PatternItem.Datum datum = (Model_PatternItem.Datum) this.patterns.get(position);
            this.listener.getClass();
        } else {
            this.listener.onItemSelected(position);
        }
        // Without selectable, selectedIndex is not changed. The check mark drawn at bind time
        // therefore stays where it was.
        if (this.selectable) {
            this.selectedIndex = position;
            view.setBackgroundColor(this.selectedColor);
            this.selectedView = view;
        }
    }
}
