/*
 * Reacts to download events for the pattern PatternAdapter is fetching, identified by the
 * adapter's activePosition. It updates that row's progress indicator through the adapter's
 * currentHolder. onError and onComplete both hide the indicator and clear patternsReady, so
 * pattern taps are accepted again. onError also deletes the pattern folder at title. onComplete
 * passes the pattern to the selection listener when selection is enabled. Every event ends by
 * redrawing the active row.
 */
package app.sticker.adapter;

import android.view.View;
import app.collage.editor.PatternBitmapLoader;
import app.download.OnTouchListener;

import java.io.File;

import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;

public final class PatternDownloadListener implements OnTouchListener {
    public final PatternAdapter owner;

    public PatternDownloadListener(PatternAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        PatternAdapter adapter = this.owner;
        adapter.currentHolder.progress.setVisibility(View.GONE);
        adapter.patternsReady = false;
        File file = new File(adapter.title);
        // Removes the pattern's folder, so the next tap finds it missing and downloads again.
        // Its contents are removed first, since File.delete() fails on a folder that is not empty.
        if (file.exists()) {
            deleteTree(file);
        }
        adapter.refreshItem(adapter.activePosition);
    }

    /**
     * Deletes depth first. listFiles gives null for a plain file or on an I/O error, and then only
     * the file itself is deleted; failed deletes are ignored.
     */
    public static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    @Override
    public final void onProgress(int progress) {
        PatternAdapter adapter = this.owner;
        // The value is passed to the indicator unchanged, then the active row is redrawn.
        adapter.currentHolder.progress.setCurrentProgress(progress);
        adapter.refreshItem(adapter.activePosition);
    }

    @Override
    public final void onComplete() {
        PatternAdapter adapter = this.owner;
        adapter.currentHolder.progress.setVisibility(View.GONE);
        adapter.patternsReady = false;
        String patternsPath = adapter.context.getFilesDir().toString() + "/Patterns/";
        File file = new File(patternsPath);
        // Only the Patterns root folder is checked here, not the downloaded file. If the root is
        // missing, no pattern is selected.
        if (file.exists()) {
            file.getAbsolutePath();
            String id = adapter.patterns.get(adapter.activePosition).id;
            String patternId = adapter.patterns.get(adapter.activePosition).id;
            if (adapter.selectionEnabled) {
                PatternCallback callback = adapter.selectionListener;
                Model_PatternItem.Datum.Pattern pattern = adapter.patterns.get(adapter.activePosition);
                ((PatternBitmapLoader) callback).onPatternSelected(pattern);
            } else {
                adapter.selectionListener.getClass();
            }
        }
        // Runs even when the Patterns folder is missing, so the row always loses its progress
        // state.
        adapter.refreshItem(adapter.activePosition);
    }
}
