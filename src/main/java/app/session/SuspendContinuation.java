package app.session;

import S5.CoroutineContinuation;

import java.util.Iterator;
import java.util.Map;

/**
 * Carries MutexOwner state between suspensions and hands itself back to the owner on every resume.
 */
public final class SuspendContinuation extends U5.SuspendFunctionState {
    public Map dependencies;
    public Iterator iterator;
    public SubscriberKey key;
    public s6.Mutex mutex;
    public Map collected;
    public Object value;
    public Object result;
    public int label;
    public final MutexOwner owner;

    public SuspendContinuation(MutexOwner mutexOwner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = mutexOwner;
    }

    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before resume reads it.
        this.result = obj;
        // flag the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
