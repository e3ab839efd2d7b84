package app.tasks;

import android.os.Handler;
import android.os.Looper;

import launcher.LoadOptions;
import launcher.LoadQueue;
import launcher.LoadRequest;

/**
 * A queued step of a launch. Kind 4 runs on the queue's thread: unless the launch was cancelled,
 * the main thread starts the screen (TaskRunner 20) and tells the listener (TaskRunner 21); the
 * launch then leaves the queue.
 */
public final class DispatchRunner implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadRequest request = (LoadRequest) target;
        LoadOptions options = request.options;
        if (!options.cancelled) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(new TaskRunner(request, 20));
            if (options.listener != null) {
                main.post(new TaskRunner(options, 21));
            }
        }
        LoadQueue.finish(request.queue, options);
    }
}
