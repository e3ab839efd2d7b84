/*
 * Shows one pager page per category from categories, each a four-column grid of that category's
 * neon thumbnails loaded with Glide. The adapter creates Page fragments that hold their category
 * in datum. A tap on a thumbnail loads the item's back image into the editor's sideImageView and
 * its front image into the static editorImageView. The caller fills in count and categories before
 * the pager uses the adapter, and count must not exceed categories.size(), since getPageTitle and
 * getItem both index categories by position.
 */
package app.editor.panels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import java.util.ArrayList;

import D0.ListRowAdapter;
import D0.ListRowHolder;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.ModelClass.NeonModel;

/**
 * The neon editor's pages, one per category (NeonModel.Datum): a grid of the category's neon
 * items; a tap draws the item's back image behind the person and its front image over it.
 */
public final class NeonPagerAdapter extends FragmentStatePagerAdapter {
    public int count;
    public ArrayList categories;

    public NeonPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the neighbouring pages the pager keeps are held at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((NeonModel.Datum) categories.get(position)).category_name;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // A page restored from saved state comes back through the superclass without getItem, so
        // datum, a plain field not kept in any Bundle, is null. It is set again from categories
        // here, and a grid already built while items() was still empty is redrawn.
        Page page = (Page) item;
        if (page.datum == null) {
            page.datum = (NeonModel.Datum) categories.get(position);
            if (page.getView() != null && ((RecyclerView) page.getView()).getAdapter() != null) {
                ((RecyclerView) page.getView()).getAdapter().notifyDataSetChanged();
            }
        }
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        Page page = new Page();
        page.datum = (NeonModel.Datum) categories.get(position);
        return page;
    }

    /** One category's grid of neon items. */
    public static final class Page extends Fragment {
        public NeonModel.Datum datum;

        private ArrayList<NeonModel.SubDatum> items() {
            // An empty list while datum is unset keeps the grid empty instead of failing.
            return datum != null ? datum.cat_array : new ArrayList<>();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            RecyclerView grid = new RecyclerView(inflater.getContext());
            grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
            // The cast fails unless the page is hosted by Activity_NeonPhotoEditor.
            Activity_NeonPhotoEditor editor = (Activity_NeonPhotoEditor) requireActivity();
            grid.setAdapter(new ListRowAdapter() {
                @Override
                public int a() {
                    return items().size();
                }

                @Override
                public void g(ListRowHolder holder, int position) {
                    NeonModel.SubDatum item = items().get(position);
                    Glide.with(editor).load(item.thumb).into((ImageView) holder.h);
                    holder.h.setOnClickListener(view -> {
                        Glide.with(editor).load(item.back).into(editor.sideImageView);
                        Glide.with(editor).load(item.front).into(Activity_NeonPhotoEditor.editorImageView);
                    });
                }

                @Override
                public ListRowHolder h(ViewGroup parent, int viewType) {
                    ImageView thumb = new ImageView(parent.getContext());
                    // Square cells a quarter of the screen width match the four columns: a screen
                    // 1080 pixels wide gives cells 270 by 270.
                    int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                    thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return new ListRowHolder(thumb);
                }
            });
            return grid;
        }
    }
}
