package app.editor.actions;

/**
 * Runs after the interstitial of PhotoEditorTask kind 4: DelegateAdapter's PhotoEditorTask role
 * (onComplete) saves the current image and opens the neon editor.
 */
public final class StorageAccessCallback extends DelegateAdapter {
    public StorageAccessCallback(PhotoEditorTask task) {
        super(task);
    }
}
