// Stand-in for the Firebase core app (FirebaseApp), under the name the code uses. It hands out the
// Firebase components the app asks for by class.
package H3;

import java.util.HashMap;
import java.util.Map;

import y4.RemoteConfigProvider;

/** The default Firebase app: one instance per process, each component made on first request. */
public final class FirebaseApp {
    public static FirebaseApp instance;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** The component registered for the class; only remote config is offered. */
    public synchronized Object get(Class<?> type) {
        Object c = components.get(type);
        if (c == null && type == RemoteConfigProvider.class) {
            c = new RemoteConfigProvider();
            components.put(type, c);
        }
        if (c == null) throw new IllegalArgumentException("No Firebase component " + type.getName());
        return c;
    }
}
