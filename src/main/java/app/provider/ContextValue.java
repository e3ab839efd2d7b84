package app.provider;

import android.content.Context;

/** A provided context, wrapped for injection. */
public final class ContextValue {
    public final Context context;

    public ContextValue(Context context) {
        this.context = context;
    }
}
