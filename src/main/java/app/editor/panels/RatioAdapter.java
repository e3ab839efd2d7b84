/*
 * One adapter class for two lists, picked by kind. The no-argument constructor sets kind 1 and
 * leaves editor and items to outside code; those rows hold Model_Ratio entries shown in
 * RatioHolder rows with RatioClickListener. The two-argument constructor sets kind 0 and fills
 * items itself with six LayerItem entries, shown in TextThumbHolder rows with TextClickListener.
 * selectedPosition drives the selection mark in both lists. RatioClickListener uses appliedIndex
 * to skip a tap on the row already applied.
 */
package app.editor.panels;

import D0.ListRowAdapter;
import D0.ListRowHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.RatioSelectListener;
import belnonor.galdatia.PhotoEditor.ModelClass.Model_Ratio;

public final class RatioAdapter extends ListRowAdapter {
    // 0: list of LayerItem, otherwise list of Model_Ratio
    public final int kind;
    public Object editor;
    /**
     * Raw List whose element type must follow kind; g casts each element to LayerItem or
     * Model_Ratio accordingly.
     */
    public List items;
    public int selectedPosition;

    /**
     * Row last applied by RatioClickListener; starting at 0 means a first tap on row 0 only moves
     * the selection.
     */
    public int appliedIndex = 0;

    /**
     * kind 1 selects the Model_Ratio branches; selectedPosition and appliedIndex start at 0.
     */
    public RatioAdapter() {
        this.kind = 1;
    }

    /**
     * Builds the kind 0 list at once from resources, so context must resolve every id used below
     * or getDrawable throws; row 0 starts selected and applied.
     */
    public RatioAdapter(final Context context, final RatioSelectListener listener) {
        this.kind = 0;
        this.appliedIndex = 0;
        this.selectedPosition = 0;
        this.editor = listener;
        final ArrayList items = new ArrayList();
        this.items = items;
        // This adapter reads only label and icon from each entry; the three floats are passed
        // through to LayerItem.
        items.add(new LayerItem(2131886141, context.getDrawable(2131165909), -1.0f, 0.0f, 1.0f));

        ((List<LayerItem>) this.items).add(new LayerItem(2131886220, context.getDrawable(2131165914), 0.1f, 1.0f, 3.0f));

        ((List<LayerItem>) this.items).add(new LayerItem(2131886494, context.getDrawable(2131165969), 0.0f, 1.0f, 3.0f));

        ((List<LayerItem>) this.items).add(new LayerItem(2131886293, context.getDrawable(2131165943), -2.0f, 0.0f, 2.0f));

        ((List<LayerItem>) this.items).add(new LayerItem(2131886512, context.getDrawable(2131165972), -1.0f, 0.0f, 10.0f));
        ((List<LayerItem>) this.items).add(new LayerItem(2131886262, context.getDrawable(2131165926), -2.0f, 0.0f, 2.0f));
    }

    @Override
    public int a() {
        // Both branches return the list size; the case 0 cast fails if items was replaced by a
        // List that is not an ArrayList.
        switch (kind) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void g(ListRowHolder holder, final int n) {
        switch (kind) {
            case 0:
                final TextThumbHolder textThumbHolder = (TextThumbHolder) holder;
                textThumbHolder.label.setText(((LayerItem) ((ArrayList) this.items).get(n)).label);
                final Drawable a = ((LayerItem) ((ArrayList) this.items).get(n)).icon;
                textThumbHolder.thumbnail.setImageDrawable(a);
                if (this.selectedPosition == n) {
                    textThumbHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    textThumbHolder.selectedMark.setVisibility(View.GONE);
                }
                // A new TextClickListener per bind carries this holder and the row index.
                final TextClickListener textClickListener = new TextClickListener(this, textThumbHolder, n);
                textThumbHolder.h.setOnClickListener((View.OnClickListener) textClickListener);
                break;
            default:
                final RatioHolder ratioHolder = (RatioHolder) holder;
                final Model_Ratio model_Ratio = (Model_Ratio) this.items.get(n);
                // getSelectedIem supplies the thumbnail as a drawable resource id, and getName the
                // label text.
                ratioHolder.thumbnail.setImageResource(model_Ratio.getSelectedIem());
                ratioHolder.label.setText(model_Ratio.getName());
                if (this.selectedPosition == n) {
                    ratioHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    ratioHolder.selectedMark.setVisibility(View.GONE);
                }
                // RatioClickListener reads selectedPosition, appliedIndex, items and editor back
                // from this adapter.
                final RatioClickListener ratioClickListener = new RatioClickListener(this, n);
                ratioHolder.h.setOnClickListener((View.OnClickListener) ratioClickListener);
                break;
        }
    }

    @Override
    public ListRowHolder h(final ViewGroup viewGroup, final int n) {
        switch (kind) {
            case 0:
                // Both holder types find selectedMark under one view id, while thumbnail and label
                // use different ids.
                final TextThumbHolder textThumbHolder = new TextThumbHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492984, viewGroup, false));
                textThumbHolder.thumbnail = (ImageView) textThumbHolder.h.findViewById(2131296786);
                textThumbHolder.label = (TextView) textThumbHolder.h.findViewById(2131297327);
                textThumbHolder.selectedMark = (ImageView) textThumbHolder.h.findViewById(2131297206);
                return textThumbHolder;
            default:
                final RatioHolder ratioHolder = new RatioHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492991, viewGroup, false));
                ratioHolder.thumbnail = (ImageView) ratioHolder.h.findViewById(2131296788);
                ratioHolder.label = (TextView) ratioHolder.h.findViewById(2131297329);
                final RelativeLayout layout = (RelativeLayout) ratioHolder.h.findViewById(2131297116);
                ratioHolder.selectedMark = (ImageView) ratioHolder.h.findViewById(2131297206);
                return ratioHolder;
        }
    }
}
