/*
 * Value holder pairing a mutex with an optional SessionSubscriber. Equality, hashing and toString
 * all cover both fields.
 */
package app.session;

import U3.SessionSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    public final s6.Mutex mutex;
    public SessionSubscriber subscriber;

    public Dependency(s6.AtomicMutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return Intrinsics.areEqual(this.mutex, dependency.mutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        // Example: a mutex hash of 7 with no subscriber gives 7*31 + 0 = 217. Because subscriber
        // is mutable, the hash changes once it is set.
        int hashCode = this.mutex.hashCode() * 31;
        SessionSubscriber subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
