package app.session;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of session subscribers, one Dependency (mutex and subscriber) per key. Reading the
 * subscribers never has to wait here, so resume completes at once with the result.
 */
public final class MutexOwner {
    public final Map<SubscriberKey, Dependency> dependencies = new EnumMap<>(SubscriberKey.class);

    /** The registered subscribers by key; a key added without a subscriber is an error. */
    public synchronized Object resume(SuspendContinuation continuation) {
        Map<SubscriberKey, U3.SessionSubscriber> subscribers = new LinkedHashMap<>();
        for (Map.Entry<SubscriberKey, Dependency> entry : dependencies.entrySet()) {
            if (entry.getValue().subscriber == null) {
                throw new IllegalStateException("Subscriber " + entry.getKey() + " has not been registered.");
            }
            subscribers.put(entry.getKey(), entry.getValue().subscriber);
        }
        continuation.collected = subscribers;
        return subscribers;
    }
}
