/*
 * Turns a click in one of the text editor's grids into a change on the owner fragment. The item at
 * the clicked position becomes the font, the background colour or the text colour of the shared
 * textData, and previewTextView is updated to match. The mode fixed at construction chooses the
 * branch: 0 picks a font, 1 picks a background colour, and any other value picks a text colour.
 */
package app.editor.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;


import app.collage.editor.TextLibraryManager;
import app.collage.editor.TypefaceLoader;

/**
 * Item-click listener for the grids of {@link TextEditorFragment}; {@code mode} selects
 * whether a click picks the font, the background colour or the text colour.
 */
public final class EditorItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;

    public final TextEditorFragment owner;

    public EditorItemClickListener(TextEditorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        switch (mode) {
            default: {
                TextEditorFragment textEditorFragment = owner;
                // The preview shows the int that textData.setTextColor returns for the picked
                // colour, so the view and the stored data stay in step.
                textEditorFragment.previewTextView.setTextColor(textEditorFragment.textData.setTextColor((Integer)textEditorFragment.textColorGrid.getItemAtPosition(position)));
                return;
            }
            case 1: {
                TextEditorFragment textEditorFragment0 = owner;
                textEditorFragment0.textData.setBackgroundColor((Integer)textEditorFragment0.backgroundColorGrid.getItemAtPosition(position));
                // The preview takes getBackgroundColorFinal from textData rather than the raw
                // pick, which is the same read the background-alpha seek bar uses.
                textEditorFragment0.previewTextView.setBackgroundColor(textEditorFragment0.textData.getBackgroundColorFinal());
                return;
            }
            case 0: {
                TextEditorFragment textEditorFragment1 = owner;
                androidx.fragment.app.FragmentActivity activity = textEditorFragment1.activity;
                String[] fontPaths = TextLibraryManager.FONT_PATHS;
                // position indexes FONT_PATHS directly, so the font grid must list fonts in the
                // same order. A null typeface leaves the preview font unchanged, but the path is
                // still stored on textData.
                Typeface loadTypeface = TypefaceLoader.getTypeface(activity, fontPaths[position]);
                if (loadTypeface != null) {
                    textEditorFragment1.previewTextView.setTypeface(loadTypeface);
                }
                textEditorFragment1.textData.setTextFont(fontPaths[position], textEditorFragment1.activity);
            }
        }
    }
}
