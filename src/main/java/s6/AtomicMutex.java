/*
 * Lock state is one atomic reference: null when free, otherwise the holder.
 */
package s6;

import java.util.concurrent.atomic.AtomicReference;

/** Mutex held by at most one owner at a time. */
public final class AtomicMutex implements Mutex {
    public final AtomicReference<Object> owner = new AtomicReference<>();

    @Override
    public boolean tryLock(Object newOwner) {
        // Null owners are stored as the mutex itself, so tryLock(null) pairs with unlock(null);
        // never waits.
        return owner.compareAndSet(null, newOwner == null ? this : newOwner);
    }

    @Override
    public void unlock(Object currentOwner) {
        if (!owner.compareAndSet(currentOwner == null ? this : currentOwner, null)) {
            throw new IllegalStateException("Mutex is not locked by " + currentOwner);
        }
    }
}
