package concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.collage.editor.BaseTask;
import app.collage.editor.LegacyTask;
import app.collage.editor.SyncResult;
import app.collage.editor.TaskResult;

/**
 * The future a task hands to its executor. Kind 1 belongs to a LegacyTask, whose worker posts
 * nothing, so the finished result is posted from here. Kind 2 belongs to a BaseTask, whose worker
 * posts its own result; a task cancelled before its worker ran still gets a (null) result here.
 */
public final class TaskFuture extends FutureTask {
    public final Object owner;
    public final int kind;

    public TaskFuture(Object owner, Callable callable, int kind) {
        super(callable);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void done() {
        if (kind == 1) {
            LegacyTask task = (LegacyTask) owner;
            LegacyTask.handler.obtainMessage(1, new SyncResult(task, new Object[]{null})).sendToTarget();
            return;
        }
        BaseTask task = (BaseTask) owner;
        if (!task.taskInvoked.get()) {
            BaseTask.uiHandler.obtainMessage(1, new TaskResult(task, new Object[]{null})).sendToTarget();
        }
    }
}
