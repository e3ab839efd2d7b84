package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool threads of the collage tasks; kind 1 serves LegacyTask, kind 2 BaseTask.
 */
public final class TaskThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger count = new AtomicInteger(1);

    public TaskThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, (kind == 1 ? "LegacyTask #" : "BaseTask #") + count.getAndIncrement());
    }
}
