package androidx.lifecycle;

/**
 * A MutableLiveData with the hand-over of values posted from other threads:
 * f holds the pending value (k when none) under lock a, and d sets the value on the main thread.
 */
public class PendingLiveData extends MutableLiveData {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void d(Object value) {
        setValue(value);
    }
}
