/*
 * An empty Application subclass that adds no state or behaviour of its own.
 */
package belnonor.galdatia;

import android.app.Application;

public class Global extends Application {
}
