package callbacks;

import app.errors.ErrorListener;

/** The content-server error listener {@link ErrorListener} under the name its callers use. */
public final class RequestErrorHandler extends ErrorListener {
    public RequestErrorHandler(int kind) {
        super(kind);
    }
}
