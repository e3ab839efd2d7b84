/*
 * Binds a row of the photo editor's option lists and routes a tap to open, which switches on the
 * option's tool type. Each type is handled by one of four routes: a panel that slides up in place
 * of the option list (neon, effects, adjust, stickers), an in-place edit (mirror), a dialog or
 * fragment (crop, ratio, filters), or work started through an interstitial or PhotoEditorTask.
 * Panels set editor.mode so the back key knows what to close. The effects panel's rows are holders
 * of this same class, so their taps come back into open with their own types.
 */
package app.editor.panels;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import D0.ListRowHolder;
import ads.loader.AdManager;
import app.crop.CropDialogFragment;
import app.editor.actions.PhotoEditorTask;
import app.galdatia.util.MultiTypeHandler;
import app.library.MultiTask;
import belnonor.galdatia.R;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/**
 * Row of the photo editor's option lists (EditorOptionAdapter kind 1). A tap opens the row's
 * tool; the editor's mode then names the open panel, so the back key closes it
 * (Activity_PhotoEditor.onBackPressed): 2 the neon brush panel, 9 the effects panel, 12 the
 * sticker panel, 13 the adjust panel.
 */
public final class EditorOptionHolder extends ListRowHolder implements View.OnClickListener {
    // Tool types of the options (see Activity_PhotoEditor) and of the effects panel's rows.
    public static final int NEON = 2, BLUR = 3, STICKERS = 6, CROP = 10, RATIO = 11, ADJUST = 15,
            EFFECTS = 18, MIRROR = 19, DRIP = 4, SPLASH = 5, NEON_PHOTO = 7, BACKGROUND = 8,
            FRAME = 14, FILTERS = 16;

    /**
     * Supplies the editor, the item list and selectedPosition; its editor must be an
     * Activity_PhotoEditor.
     */
    public final EditorOptionAdapter adapter;
    public final TextView label;
    public final ImageView thumbnail;

    public EditorOptionHolder(EditorOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.label = view.findViewById(R.id.label);
        this.thumbnail = view.findViewById(R.id.thumbnail);
        // The whole row is the tap target.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        // A negative position means the row is no longer bound, so the tap is ignored.
        if (position < 0) return;
        // Recorded before the tool opens, whatever the tool does next.
        adapter.selectedPosition = position;
        open((Activity_PhotoEditor) adapter.editor, ((EditorOption) adapter.items.get(position)).type);
    }

    /** Opens the tool of the given type on the editor's current image. */
    public static void open(Activity_PhotoEditor editor, int type) {
        // Read once for every type; only mirror, crop, ratio and filters use it, and each of them
        // returns early when it is null.
        Bitmap current = Activity_PhotoEditor.editorView.getCurrentBitmap();
        switch (type) {
            case NEON:
                editor.mode = 2;
                // Not done through showPanel: the neon brush also hides the bottom bar, calls
                // showBrushOptions and shows no touch shield.
                editor.bottomBar.setVisibility(View.GONE);
                editor.slideDown(editor.optionList);
                editor.slideUp(editor.brushPanel);
                editor.showBrushOptions();
                return;
            case EFFECTS:
                // Built only on the first opening and kept on effectList; later openings reuse the
                // same list.
                if (editor.effectList.getAdapter() == null) {
                    EditorOptionAdapter effects = new EditorOptionAdapter(1);
                    effects.editor = editor;
                    effects.items = new ArrayList();
                    effects.items.add(new EditorOption(R.string.editor_filters, R.drawable.activity_photo_editor_4, FILTERS));
                    effects.items.add(new EditorOption(R.string.editor_drip, R.drawable.activity_photo_editor_4, DRIP));
                    effects.items.add(new EditorOption(R.string.editor_splash, R.drawable.activity_photo_editor_4, SPLASH));
                    effects.items.add(new EditorOption(R.string.editor_neon_photo, R.drawable.activity_photo_editor_6, NEON_PHOTO));
                    effects.items.add(new EditorOption(R.string.editor_background, R.drawable.activity_photo_editor_4, BACKGROUND));
                    effects.items.add(new EditorOption(R.string.editor_frame, R.drawable.activity_photo_editor_4, FRAME));
                    editor.effectList.setAdapter(effects);
                }
                showPanel(editor, editor.textPanel, editor.iconTwo, 9);
                return;
            case ADJUST:
                // The adjustment list; opacitySeekBar sets the level of the chosen adjustment.
                if (editor.layerList.getAdapter() == null) editor.layerList.setAdapter(editor.ratioAdapter);
                // appliedIndex picks the adjustment the bar starts on. Its 0..1 level is scaled to
                // the bar. For example, level 0.5 with max 100 gives 50.
                LayerItem item = (LayerItem) editor.ratioAdapter.items.get(editor.ratioAdapter.appliedIndex);
                editor.opacitySeekBar.setProgress(Math.round(item.level * editor.opacitySeekBar.getMax()));
                showPanel(editor, editor.effectPanel, editor.iconThree, 13);
                return;
            case STICKERS:
                StickerPanel.fill(editor);
                showPanel(editor, editor.stickerPanel, editor.iconOne, 12);
                return;
            case MIRROR:
                if (current == null) return;
                // Mirrored left to right as a new history entry, so undo can step back to it.
                Matrix matrix = new Matrix();
                matrix.preScale(-1.0f, 1.0f);
                // Filtering is on. The original bitmap is left unchanged, and the flipped copy
                // becomes the editor's image.
                Activity_PhotoEditor.editorView.setImageSource(Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true));
                editor.delayedRefresh();
                return;
            case CROP:
            // Crop and ratio open the same dialog on the current image, with the editor passed in
            // as its dialogAdapter.
            case RATIO:
                if (current == null) return;
                CropDialogFragment crop = new CropDialogFragment();
                crop.cropBitmap = current;
                crop.dialogAdapter = editor;
                crop.show(editor.getSupportFragmentManager(), "crop");
                return;
            case BLUR:
                // Blur and splash wait for the interstitial and hand their work to a handler with
                // their own code.
                AdManager.showInterstitial(editor, AdManager.adUnitIdExtra, new MultiTypeHandler(editor, 29));
                return;
            case SPLASH:
                AdManager.showInterstitial(editor, AdManager.adUnitIdExtra, new MultiTask((Object) editor, 28));
                return;
            case BACKGROUND:
                // Each PhotoEditorTask kind starts a different follow-up screen; kind 4 saves the
                // image and opens the neon editor.
                new PhotoEditorTask(editor, 0).execute();
                return;
            case DRIP:
                new PhotoEditorTask(editor, 2).execute();
                return;
            case NEON_PHOTO:
                new PhotoEditorTask(editor, 4).execute();
                return;
            case FRAME:
                new PhotoEditorTask(editor, 5).execute();
                return;
            case FILTERS:
                if (current != null) FilterPanel.show(editor, current);
                return;
            // Unknown types do nothing.
            default:
        }
    }

    /** Swaps the option list for a panel and shows the panel's touch shield over the canvas. */
    public static void showPanel(Activity_PhotoEditor editor, View panel, View shield, int mode) {
        // The mode is set first, so the back key can close the panel as soon as it shows.
        editor.mode = mode;
        editor.slideDown(editor.optionList);
        editor.slideUp(panel);
        shield.setVisibility(View.VISIBLE);
    }
}
