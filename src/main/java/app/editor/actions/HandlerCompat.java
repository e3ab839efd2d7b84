package app.editor.actions;

import android.os.Handler;
import android.view.ContentInfo;
import android.view.View;

import java.util.concurrent.Executor;

/**
 * Role decided by the constructor: a platform ContentInfo kept for ContentInfoCompat (info); the
 * pre-API 30 start of a content hand-over to a view (view, source); or an executor that runs work
 * on a handler's thread (handler), as a download manager's delivery.
 */
public final class HandlerCompat implements Executor {
    public ContentInfo info;
    public View view;
    public int source;
    public Handler handler;

    public HandlerCompat(ContentInfo info) {
        this.info = info;
    }

    public HandlerCompat(View view, int source) {
        this.view = view;
        this.source = source;
    }

    public HandlerCompat(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
