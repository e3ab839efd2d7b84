/*
 * Binds downloadable pattern thumbnails into a RecyclerView and marks the selected row. It shows a
 * progress ring on the row whose pattern is being prepared. onBindViewHolder loads the thumbnail,
 * rebuilds the pattern's storage path under the app files directory and attaches a
 * PatternClickListener. onClick moves the highlight and passes the chosen pattern to a
 * PatternBitmapLoader. selectedPosition, activePosition and patternsReady are set outside binding
 * and read on every bind.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.editor.PatternBitmapLoader;
import com.bumptech.glide.Glide;
import common.ViewHolder;

import java.io.File;
import java.util.List;

import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;
import belnonor.galdatia.R;

public final class PatternAdapter extends BaseListAdapter<ViewHolder> {

    public Context context;
    public List<Model_PatternItem.Datum.Pattern> patterns;
    public String patternsDir;
    public String patternPath;
    public PatternCallback selectionListener;
    /**
     * -1 after reset means no row matches, so no selection mark is visible.
     */
    public int selectedPosition;
    public int defaultColor;
    public int selectedColor;
    public File patternFile;
    public RecyclerView recyclerView;
    public View selectedView;
    public boolean highlightEnabled;
    public boolean selectionEnabled;
    public String title;
    public String subtitle;
    public boolean patternsReady;
    /**
     * Holds the most recently bound holder, not necessarily the one for activePosition.
     */
    public PatternHolder currentHolder;
    public int activePosition;
    public PatternDownloadListener listener;

    @Override
    public final int getItemCount() {
        return this.patterns.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        PatternHolder patternHolder = (PatternHolder) viewHolder;
        Glide.with(patternHolder.adapter.context).load(this.patterns.get(position).thumb).centerCrop().into(patternHolder.thumbnail);
        // patternsDir, patternPath and patternFile are overwritten on every bind, so after a
        // scroll they describe the last row bound, not any fixed pattern.
        this.currentHolder = patternHolder;

        if (this.selectedPosition == position) {
            patternHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            patternHolder.selectedMark.setVisibility(View.INVISIBLE);
        }

        // Creates the shared Patterns folder if it is missing. Each pattern then maps to a
        // subfolder named by its id, such as <files>/Patterns/12/ for id 12.
        this.patternsDir = this.context.getFilesDir().toString() + "/Patterns/";
        File fileRoot = new File(this.patternsDir);
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        this.patternPath = fileRoot.getAbsolutePath() + "/" + this.patterns.get(position).id + "/";
        this.patternFile = new File(this.patternPath);

        final boolean patternDirExists = this.patternFile.exists();

        // Taken together, the ring is visible only when the pattern folder exists, patternsReady
        // is true and activePosition equals this row; every other case hides it.
        if (patternDirExists && !this.patternsReady) {
            patternHolder.progress.setVisibility(View.GONE);
        } else if (this.patternFile.exists() && this.patternsReady) {
            if (this.activePosition == position && patternFile.exists() && patternsReady) {
                patternHolder.progress.setVisibility(View.VISIBLE);
            } else if (this.activePosition != position && patternFile.exists() && patternsReady) {
                patternHolder.progress.setVisibility(View.GONE);
            } else if (this.activePosition != position && !patternFile.exists() && patternsReady) {
                patternHolder.progress.setVisibility(View.GONE);
            } else if (!patternFile.exists() && !patternsReady) {
                patternHolder.progress.setVisibility(View.GONE);
            }
        } else {
            patternHolder.progress.setVisibility(View.GONE);
        }

        patternHolder.itemView.setOnClickListener(new PatternClickListener(this, position));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // selectionEnabled doubles as the holder's small-thumbnail flag, and inflating without a
        // parent drops the layout's root parameters.
        PatternHolder patternHolder = new PatternHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pattern, null), this.selectionEnabled);
        return patternHolder;
    }

    @Override
    public final void reset() {
        // A full refresh is still needed for rows already on screen to drop their mark.
        this.selectedPosition = -1;
    }

    public void onClick(View view) {
        int layoutPos = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        // The holder lookup returns null when the previous position is not laid out, and then no
        // background is reset.
        ViewHolder previousHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(this.selectedPosition);
        if (previousHolder != null) {
            View previousView = previousHolder.itemView;
            if (previousView != null) {
                previousView.setBackgroundColor(this.defaultColor);
            }
        }
        // Only the selection flag decides whether the pattern is forwarded; selectionListener must
        // then be a PatternBitmapLoader or the cast fails.
        if (this.selectionEnabled) {
            Model_PatternItem.Datum.Pattern pattern = this.patterns.get(layoutPos);
            ((PatternBitmapLoader) this.selectionListener).onPatternSelected(pattern);
        }
        if (this.highlightEnabled) {
            // The selected position is recorded only when highlighting is on, so with it off the
            // previous row is cleared again on each click.
            this.selectedPosition = layoutPos;
            view.setBackgroundColor(this.selectedColor);
            this.selectedView = view;
        }
    }
}
