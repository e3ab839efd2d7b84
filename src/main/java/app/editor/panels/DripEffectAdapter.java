/*
 * Shows a list of DripModel.Datum effects. g loads every row's effect_thumb through Glide, row 0
 * included, and marks the row at selectedPosition. It also attaches an EffectClickListener
 * carrying the row index and holder. The listener reads context, items and previewView from here
 * to resolve cache files and show the chosen image.
 */
package app.editor.panels;

import D0.ListRowAdapter;
import D0.ListRowHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.ArrayList;

import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

public final class DripEffectAdapter extends ListRowAdapter {
    public Context context;
    public ArrayList<DripModel.Datum> items;
    public ImageView previewView;
    /**
     * Row index whose selectedMark is visible; EffectClickListener assigns it before looking up
     * the file.
     */
    public int selectedPosition;

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public void g(final ListRowHolder holder, final int n) {
        final EffectHolder effectHolder = (EffectHolder) holder;
        // Unlike the other drip adapters there is no fixed image for row 0, so its thumbnail must
        // be a loadable effect_thumb too.
        Glide.with(this.context).load(this.items.get(n).effect_thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(effectHolder.thumbnail);
        if (this.selectedPosition == n) {
            effectHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            effectHolder.selectedMark.setVisibility(View.GONE);
        }
        final EffectClickListener effectClickListener = new EffectClickListener(this, n, effectHolder);
        // setOnClickListener replaces the listener from any earlier bind, so the captured position
        // matches the latest index.
        effectHolder.h.setOnClickListener((View.OnClickListener) effectClickListener);
    }

    @Override
    public ListRowHolder h(final ViewGroup viewGroup, final int n) {
        final EffectHolder effectHolder = new EffectHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492986, viewGroup, false));
        effectHolder.thumbnail = (ImageView) effectHolder.h.findViewById(2131296762);
        final LottieAnimationView animationView = (LottieAnimationView) effectHolder.h.findViewById(2131297070);
        effectHolder.progress = (ProgressBar) effectHolder.h.findViewById(2131297066);
        effectHolder.selectedMark = (ImageView) effectHolder.h.findViewById(2131297207);
        return effectHolder;
    }
}
