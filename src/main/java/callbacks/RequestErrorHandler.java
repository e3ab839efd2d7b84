package callbacks;

import android.util.Log;

import v1.ResponseListener;

/**
 * Error listener of a content-server request: logs the failure under the request's kind, and the
 * screen keeps its lists as they were.
 */
public final class RequestErrorHandler implements ResponseListener {
    public final int kind;

    public RequestErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(Exception error) {
        Log.w("ContentServer", "request " + kind + " failed", error);
    }
}
