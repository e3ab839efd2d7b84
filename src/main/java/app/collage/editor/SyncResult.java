/*
 * Pairs a LegacyTask with the values its result message carries.
 */
package app.collage.editor;

public final class SyncResult {

    public final LegacyTask task;

    public final Object[] data;

    public SyncResult(LegacyTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
