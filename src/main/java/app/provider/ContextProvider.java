package app.provider;

import android.content.Context;

/** Provider of the application context, taken from its module. */
public final class ContextProvider {
    /** Holds the context the module was built with. */
    public static final class Module {
        public final Context context;

        public Module(Context context) {
            this.context = context;
        }
    }

    public final Module module;

    public ContextProvider(Module module) {
        this.module = module;
    }
}
