/*
 * Pairs a BaseTask with the data whose first element goes to onPostExecute.
 */
package app.collage.editor;

public final class TaskResult {

    public final BaseTask task;

    public final Object[] data;

    public TaskResult(BaseTask task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
