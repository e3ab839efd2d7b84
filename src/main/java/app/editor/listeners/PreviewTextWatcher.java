/*
 * Copies the edited text into the owner's textData.message on every change, storing "Preview Text"
 * instead when the field is empty; the before and after callbacks do nothing.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the preview text on every keystroke, falling back to a placeholder when empty.
 */
public final class PreviewTextWatcher implements TextWatcher {

    public final TextEditorFragment owner;

    public PreviewTextWatcher(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String text = charSequence.toString().compareToIgnoreCase("") != 0
                ? charSequence.toString() : "Preview Text";
        // Only textData is written here; this watcher never touches the preview view itself.
        owner.textData.message = text;
    }
}
