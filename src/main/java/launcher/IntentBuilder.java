package launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens a launch's screen.
 */
public final class IntentBuilder {
    public static final IntentBuilder instance = new IntentBuilder();

    public Intent build(Context context, LoadOptions options) {
        return new Intent(context, options.screen);
    }
}
