/*
 * Continuation for MutexOwner's suspending code. invokeSuspend stores the resumed value in result
 * and hands this object back to owner.resume, returning whatever that yields.
 */
package app.session;


import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Map dependencies;
    public Iterator iterator;
    public SubscriberKey key;
    public s6.Mutex mutex;
    public Map collected;
    public Object value;
    public Object result;
    /**
     * Kept as a plain int so invokeSuspend can set its sign bit without disturbing the lower bits.
     */
    public int label;
    public final MutexOwner owner;

    public SuspendContinuation(MutexOwner mutexOwner, Continuation continuation) {
        super(continuation);
        this.owner = mutexOwner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
