/*
 * Backs the drip effect picker in the drip editor. g loads a Glide thumbnail for every row but row
 * 0, which shows a fixed resource. It also shows selectedMark on the row at selectedPosition and
 * attaches a DripEffectClickListener. That listener reads activity, items and previewView from
 * here and rewrites selectedPosition.
 */
package app.editor.panels;

import D0.ListRowAdapter;
import D0.ListRowHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.ArrayList;

import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;
import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

public final class DripEffectListAdapter extends ListRowAdapter {
    public Activity_DripEditor activity;
    public ArrayList<DripModel.Datum> items;
    public Class_PolishDripView previewView;
    /**
     * Index of the marked row; DripEffectClickListener sets it on every tap, row 0 included.
     */
    public int selectedPosition;

    @Override
    public int a() {
        // Count comes straight from items, so items must be set before the list first asks for it.
        return items.size();
    }

    @Override
    public void g(ListRowHolder holder, final int n) {
        final DripEffectHolder dripHolder = (DripEffectHolder) holder;
        if (n != 0) {
            // Thumbnails are fetched by URL, and DiskCacheStrategy.ALL keeps both the fetched and
            // the resized image on disk.
            Glide.with(this.activity).load(this.items.get(n).effect_thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(dripHolder.thumbnail);
        } else {
            dripHolder.thumbnail.setImageResource(2131165957);
        }
        if (this.selectedPosition == n) {
            dripHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            dripHolder.selectedMark.setVisibility(View.GONE);
        }
        // A new listener per bind holds this index and holder, so a recycled row acts on the index
        // it was last bound to.
        final DripEffectClickListener dripEffectClickListener = new DripEffectClickListener(this, n, dripHolder);
        dripHolder.h.setOnClickListener((View.OnClickListener)dripEffectClickListener);
    }

    @Override
    public ListRowHolder h(final ViewGroup viewGroup, final int n) {
        // Inflation uses the activity rather than the parent's context, so activity must be set
        // before rows are created.
        final DripEffectHolder dripEffectHolder = new DripEffectHolder(LayoutInflater.from(this.activity).inflate(2131492993, viewGroup, false));
        dripEffectHolder.thumbnail = (ImageView)dripEffectHolder.h.findViewById(2131296762);
        final LottieAnimationView animationView = (LottieAnimationView)dripEffectHolder.h.findViewById(2131297070);
        dripEffectHolder.progress = (ProgressBar)dripEffectHolder.h.findViewById(2131297066);
        dripEffectHolder.selectedMark = (ImageView)dripEffectHolder.h.findViewById(2131297207);
        return dripEffectHolder;
    }
}
