/*
 * Wires the pattern picker: setupPatterns builds a top-level PatternAdapter2 and a tab adapter,
 * then rebuilds the shared adapters list with one index-forwarding TabAdapter followed by one
 * PatternAdapter per category. The callbacks created here hold this controller, not a listener, so
 * later selections reach whatever PanelController is in listener at that moment. The recyclerView,
 * adapters and patternItems fields must be set before setupPatterns runs, or it fails with a null
 * dereference. showLoadingDialog separately prepares a MediaPathResolver from fragmentActivity and
 * dataProvider.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import base.ActivityBase;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;
import app.keyframes.CallbackWrapper;
import animator.PatternItemAnimator;
import app.media.MediaPathResolver;
import app.collage.view.PanelController;
import app.sticker.adapter.PatternAdapter;
import app.sticker.adapter.PatternAdapter2;
import app.sticker.adapter.PatternCallback;
import app.sticker.adapter.PatternDownloadListener;
import adapter.TabAdapter;

public final class PatternController {
    public static final int INITIAL_INDEX = 0;

    static {
        new ArrayList<>();
    }

    public PanelController listener;
    public MediaPathResolver loadingDialog;
    public CallbackWrapper dataProvider;
    public ArrayList patternItems;
    public PatternAdapter2 patternAdapter;
    public ArrayList adapters;
    public RecyclerView recyclerView;
    public Bitmap bitmap;
    public ActivityBase fragmentActivity;
    public LinearLayout patternLayout;

    /**
     * patternAdapter is assigned before it is attached to the editor's static list, and it uses
     * the caller's templatePresets list directly as its patterns.
     */
    public final void setupPatterns(final ArrayList templatePresets, final ActivityBase context, final int normalColor, final int selectedColor) {
        CategoryItemListener categoryListener = new CategoryItemListener(this);
        
        // Main pattern adapter
        PatternAdapter2 mainAdapter = new PatternAdapter2();
        mainAdapter.context = context;
        mainAdapter.patterns = templatePresets;
        mainAdapter.listener = categoryListener;
        mainAdapter.normalColor = normalColor;
        mainAdapter.selectedColor = selectedColor;
        mainAdapter.multiSelect = false;
        mainAdapter.selectable = false;
        patternAdapter = mainAdapter;
        mainAdapter.reset();

        ColorTapListener colorTapListener = new ColorTapListener(this);
        TabAdapter mainTabAdapter = new TabAdapter(colorTapListener, normalColor, selectedColor);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(mainTabAdapter);
        recyclerView.setItemAnimator(new PatternItemAnimator());
        
        // Attach the main adapter to the collage editor's list
        Activity_CollageEdit.patternRecyclerView.setAdapter(patternAdapter);

        // Rebuild the adapters list
        ArrayList adapters = this.adapters;
        // Clearing first means a repeated call replaces the earlier adapters instead of appending
        // to them.
        adapters.clear();
        
        // First entry forwards the selected index to the panel
        IndexForwarder indexForwarder = new IndexForwarder(this);
        TabAdapter mainSubTab = new TabAdapter(indexForwarder, normalColor, selectedColor);
        adapters.add(mainSubTab);

        // One pattern adapter per category, starting at index 2
        List patternItems = this.patternItems;
        // Categories at indices 0 and 1 get no adapter, so with two or fewer items only the
        // forwarding TabAdapter remains. Each item from index 2 on must be a
        // Model_PatternItem.Datum, or the cast fails.
        int startIndex = 2;
        int count = patternItems.size();
        while (startIndex < count) {
            Model_PatternItem.Datum category = (Model_PatternItem.Datum) patternItems.get(startIndex);
            List<Model_PatternItem.Datum.Pattern> categoryPatterns = category.pattern;
            // Each category gets its own loader and download listener, and its adapter starts with
            // patternsReady false.
            PatternCallback patternCallback = new PatternBitmapLoader(this, context);
            PatternAdapter subTabAdapter = new PatternAdapter();
            subTabAdapter.patternsReady = false;
            subTabAdapter.listener = new PatternDownloadListener(subTabAdapter);
            subTabAdapter.context = context;
            subTabAdapter.patterns = categoryPatterns;
            subTabAdapter.selectionListener = patternCallback;
            subTabAdapter.defaultColor = normalColor;
            subTabAdapter.selectedColor = selectedColor;
            subTabAdapter.selectionEnabled = true;
            subTabAdapter.highlightEnabled = true;
            adapters.add(subTabAdapter);
            startIndex++;
        }

        // Reload the main adapter when its size doesn't match the adapter count
        PatternAdapter2 currentAdapter = this.patternAdapter;
        List<?> currentPatterns = currentAdapter.patterns;
        int currentSize = currentPatterns.size();
        int newSize = adapters.size();
        // When patternItems has at least two entries, adapters.size() + 1 equals
        // patternItems.size(). For example, 5 items give 4 adapters, so a 5-entry patterns list is
        // kept and any other size is replaced by patternItems and refreshed.
        if (currentSize != newSize + 1) {
            currentAdapter.patterns = this.patternItems;
            currentAdapter.refresh();
        }
    }

    public final void showLoadingDialog() {
        ActivityBase activity = this.fragmentActivity;
        // With no fragmentActivity nothing happens and any earlier loadingDialog is kept;
        // otherwise a new resolver replaces it.
        if (activity != null) {
            MediaPathResolver dialog = new MediaPathResolver();
            dialog.asyncCallQueue = "Loading image!";
            dialog.contextProvider = activity;
            this.loadingDialog = dialog;
            dialog.settingsProvider = this.dataProvider;
        }
    }
}
