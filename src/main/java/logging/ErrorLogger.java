package logging;

import app.errors.ErrorListener;

/** The content-server error listener {@link ErrorListener} under the name its callers use. */
public final class ErrorLogger extends ErrorListener {
    public ErrorLogger(int kind) {
        super(kind);
    }
}
