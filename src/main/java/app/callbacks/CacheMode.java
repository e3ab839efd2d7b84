package app.callbacks;

import app.errors.ErrorListener;

/** The content-server error listener {@link ErrorListener} under the name its callers use. */
public final class CacheMode extends ErrorListener {
    public CacheMode(int kind) {
        super(kind);
    }
}
