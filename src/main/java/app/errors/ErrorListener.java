package app.errors;

import android.util.Log;

import v1.ResponseListener;

/**
 * Error listener of a content-server request: logs the failure under the request's kind, and the
 * screen keeps its lists as they were. CacheMode, RequestErrorHandler and ErrorLogger are this one
 * under the names their callers use.
 */
public class ErrorListener implements ResponseListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(Exception error) {
        Log.w("ContentServer", "request " + kind + " failed", error);
    }
}
