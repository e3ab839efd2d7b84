/*
 * Runs a task's background work. Type 0 calls doInBackground on a LegacyTask owner; any other type
 * does so on a BaseTask owner after setting taskInvoked. Both first lower the thread to background
 * priority, and only the BaseTask path posts a result.
 */
package app.collage.editor;

import android.os.Process;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

    public Object[] params;

    public final Object owner;

    public final int type;

    public TaskCallable(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Object call() {
        int i = this.type;
        if (i == 0) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            ((LegacyTask) this.owner).doInBackground(this.params);
            return null;
        } else {
            BaseTask baseTask = (BaseTask) this.owner;
            baseTask.taskInvoked.set(true);
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            baseTask.doInBackground(this.params);
            // Message what 1 carries data holding one null, so the value passed to onPostExecute
            // is null.
            BaseTask.uiHandler.obtainMessage(1, new TaskResult(baseTask, new Object[]{null})).sendToTarget();
            return null;
        }
    }
}
