/*
 * Backs the drip editor's background picker. g loads a Glide thumbnail for every row except row 0,
 * which gets a fixed resource image. It also shows selectedMark on the row at selectedPosition and
 * attaches a new BackgroundClickListener. The public fields are set from outside and are read back
 * by that listener, which rewrites selectedPosition and updates previewView.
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
import belnonor.galdatia.PhotoEditor.ModelClass.DripBackgroundModel;

public final class BackgroundListAdapter extends ListRowAdapter {
    public Activity_DripEditor activity;
    public ArrayList<DripBackgroundModel.Datum> items;
    public Class_PolishDripView previewView;
    /**
     * Row index whose selectedMark is visible; BackgroundClickListener assigns it on every tap.
     */
    public int selectedPosition;

    @Override
    public int a() {
        // Count comes straight from items, so items must be assigned before the list first asks
        // for it.
        return items.size();
    }

    @Override
    public void g(final ListRowHolder holder, final int n) {
        final BackgroundHolder backgroundHolder = (BackgroundHolder) holder;
        if (n != 0) {
            // DiskCacheStrategy.ALL lets Glide keep both the fetched data and the resized
            // thumbnail on disk.
            Glide.with(this.activity).load(this.items.get(n).background_thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundHolder.thumbnail);
        } else {
            backgroundHolder.thumbnail.setImageResource(2131165957);
        }

        if (this.selectedPosition == n) {
            backgroundHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            backgroundHolder.selectedMark.setVisibility(View.GONE);
        }

        // A fresh listener per bind captures this row's index and holder, so a recycled row acts
        // on the index it was last bound to.
        final BackgroundClickListener backgroundClickListener = new BackgroundClickListener(this, n, backgroundHolder);
        backgroundHolder.h.setOnClickListener((View.OnClickListener)backgroundClickListener);
    }

    @Override
    public ListRowHolder h(final ViewGroup viewGroup, final int n) {
        final View inflate = LayoutInflater.from(this.activity).inflate(2131492985, viewGroup, false);
        final BackgroundHolder backgroundHolder = new BackgroundHolder(inflate);
        backgroundHolder.thumbnail = (ImageView)inflate.findViewById(2131296762);
        final LottieAnimationView animationView = (LottieAnimationView)inflate.findViewById(2131297070);
        backgroundHolder.progress = (ProgressBar)inflate.findViewById(2131297066);
        backgroundHolder.selectedMark = (ImageView)inflate.findViewById(2131297207);
        return (ListRowHolder)backgroundHolder;
    }
}
