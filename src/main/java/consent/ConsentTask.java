package consent;

import android.content.Context;

/**
 * Holds the application context the network cache keeps its files under.
 */
public final class ConsentTask {
    public final Object context;

    public ConsentTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
