package launcher;

import android.content.Context;

/**
 * What to launch and from where: the context that starts the screen, and the listener told when
 * the launch is over. cancel stops a launch that has not started yet.
 */
public final class LoadOptions {
    /** Told once the launch has been handed to the system. */
    public interface Listener {
        void onComplete();
    }

    public final Context context;
    public final Class<?> screen;
    public final Listener listener;
    public volatile boolean cancelled;

    public LoadOptions(Context context, Class<?> screen, Listener listener) {
        this.context = context;
        this.screen = screen;
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }
}
