package common;

import app.collage.editor.SerialExecutor;

/**
 * A queued step of a SerialExecutor (kind 23): runs the task, then lets the executor start the
 * next one, even when the task throws.
 */
public final class UiThreadRunnable implements Runnable {
    public final Object owner;
    public final Object task;
    public final int kind;

    public UiThreadRunnable(Object owner, Object task, int kind, boolean unused) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            ((Runnable) task).run();
        } finally {
            ((SerialExecutor) owner).scheduleNext();
        }
    }
}
