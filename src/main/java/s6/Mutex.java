package s6;

/** A mutex that suspended work takes before touching shared session state. */
public interface Mutex {
    boolean tryLock(Object owner);

    void unlock(Object owner);
}
