/*
 * Delivers task results on this handler's looper. Type 0 reads a SyncResult for a LegacyTask, and
 * any other type reads a TaskResult for a BaseTask. Message what 1 calls onPostExecute with
 * data[0] and sets status 3; other codes only touch the task.
 */
package app.collage.editor;

import android.os.Handler;
import android.os.Message;

public final class ResultHandler extends Handler {

    public final int type;

    public ResultHandler(int i) {
        this.type = i;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.type;
        if (i == 0) {
            SyncResult result = (SyncResult) message.obj;
            int what = message.what;
            if (what != 1) {
                if (what != 2) {
                    if (what == 3) {
                        result.task.getClass();
                    }
                } else {
                    result.task.getClass();
                }
            } else {
                LegacyTask task = result.task;
                task.onPostExecute(result.data[0]);
                task.status = 3;
            }
        } else {
            TaskResult result = (TaskResult) message.obj;
            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    result.task.getClass();
                }
            } else {
                BaseTask baseTask = result.task;
                Object obj = result.data[0];
                // A cancelled BaseTask skips onPostExecute but is still marked finished.
                if (!baseTask.cancelled.get()) {
                    baseTask.onPostExecute(obj);
                }
                baseTask.status = 3;
            }
        }
    }
}
